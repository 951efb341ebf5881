/*
 * Derives a numeric key string from a long seed, then encrypts a password two bytes at a time with
 * that key and joins the encoded results into one string. generateKey calls getIVKey first and
 * passes its result, the seed as text and each two-byte chunk to EncrUtil.encryptAES.
 */
package com.evtato.ecomm.platformutil.encr;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class KeyGenerator {

    /**
     * Returns an empty string if any of the listed checked exceptions is thrown, so callers cannot
     * tell a failure from an empty password. The bytes come from getBytes with the platform
     * default charset.
     */
    public static String generateKey(long iv, String userPwd) {
        try {
            String iVKey = getIVKey(iv);
            EncrUtil encrPwd = new EncrUtil();
            byte[] pass = userPwd.getBytes();
            StringBuffer hexaDecimal = new StringBuffer();
            // Works through the bytes in pairs, so a 5-byte password gives three chunks. An odd
            // last byte is paired with a zero.
            for (int i = 0; i < pass.length; i += 2) {
                byte[] part = new byte[2];
                part[0] = pass[i];
                part[1] = i + 1 < pass.length ? pass[i + 1] : 0;
                byte[] result = encrPwd.encryptAES(iVKey, String.valueOf(iv), part);
                hexaDecimal.append(encrPwd.encodeToText(result));
            }
            return hexaDecimal.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getIVKey(long iv) {
        StringBuilder ivBuilder = new StringBuilder();
        ivBuilder.append(3 * iv);
        ivBuilder.reverse();
        // Appends one zero for each value from iv up to 15. For iv = 5: 3*5 = 15, reversed "51",
        // plus 11 zeros gives 5100000000000, and adding 5 returns "5100000000005". When iv is 16
        // or more, no zeros are added.
        for (long i = iv; i < 16; i++) {
            ivBuilder.append(0);
        }
        long blength = Long.parseLong(ivBuilder.toString());
        return String.valueOf(blength + iv);
    }
}
