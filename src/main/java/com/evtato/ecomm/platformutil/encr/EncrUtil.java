/*
 * Two separate routes share the cipher code. writeEncryptedFile and readEncryptedFile use the key
 * from getFileKey and a file layout of IV followed by cipher text, and readFile loads both the key
 * file and the data files. encryptAES takes its key and IV as text, and encodeToText turns its
 * output, or any bytes, into hex.
 */
package com.evtato.ecomm.platformutil.encr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption with the JDK's javax.crypto. Files are written as a random 12-byte IV followed by
 * the AES/GCM cipher text. Their key is a random 256-bit key made on first use and kept in the
 * app's no-backup directory, so a restored backup of the files cannot be read.
 */
public class EncrUtil {

    /**
     * The key file in the no-backup directory; if it is deleted, a new key is made and every file
     * written before can no longer be decrypted.
     */
    private static final String KEY_FILE = "ek";
    /**
     * The same constant sizes the IV on write and splits it from the cipher text on read.
     */
    private static final int IV_LENGTH = 12;

    public void writeEncryptedFile(String fileName, byte[] data, File directory, Context context) throws IOException {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh IV for each write, so writing the same data twice gives different files, and
            // no IV is reused with this key.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // doFinal adds a 128-bit tag after the cipher text, so 100 bytes of data become a 12 +
            // 100 + 16 = 128 byte file.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(getFileKey(context), "AES"), new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(data);
            // An existing file with this name is overwritten.
            try (FileOutputStream out = new FileOutputStream(new File(directory, fileName))) {
                out.write(iv);
                out.write(encrypted);
            }
        } catch (GeneralSecurityException e) {
            // Cipher failures are turned into an IOException; I/O errors from the key or the
            // stream pass through as they are.
            throw new IOException("unable to encrypt " + fileName, e);
        }
    }

    /**
     * Throws if the file is missing or cannot be decrypted.
     */
    public String readEncryptedFile(String fileName, File directory, Context context) throws IOException, GeneralSecurityException {
        byte[] content = readFile(new File(directory, fileName));
        // A file of 12 bytes or fewer has no cipher text and is rejected here; a longer file
        // without a full tag still fails later in doFinal.
        if (content.length <= IV_LENGTH) {
            throw new IOException("invalid encrypted file " + fileName);
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(getFileKey(context), "AES"),
                new GCMParameterSpec(128, content, 0, IV_LENGTH));
        // doFinal checks the tag, so an altered file or a different key throws a
        // GeneralSecurityException, which is passed on to the caller unwrapped.
        byte[] plain = cipher.doFinal(content, IV_LENGTH, content.length - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }

    public boolean deleteEncrFile(String fileName, File directory) {
        File file = new File(directory, fileName);
        // Returns false both when the file does not exist and when the delete fails.
        return file.exists() && file.delete();
    }

    /**
     * AES/CBC/PKCS5Padding; key and iv are text whose UTF-8 bytes, cut or padded with zeros to 16
     * bytes, are the key and the IV.
     */
    public byte[] encryptAES(String key, String iv, byte[] data) throws NoSuchAlgorithmException,
            IllegalBlockSizeException, InvalidKeyException, BadPaddingException,
            InvalidAlgorithmParameterException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Both texts count in UTF-8 bytes, not characters: from a 20-byte text only the first 16
        // bytes are used, and a 16-byte key selects AES-128.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(toBlock(key), "AES"), new IvParameterSpec(toBlock(iv)));
        return cipher.doFinal(data);
    }

    /**
     * Lower-case hexadecimal text of the bytes.
     */
    public String encodeToText(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            // %02x on a Byte prints its unsigned value, so -1 becomes "ff" and the text is always
            // twice as long as the input.
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    private byte[] toBlock(String text) {
        // Arrays.copyOf cuts a longer array to 16 bytes and pads a shorter one with zeros.
        return Arrays.copyOf(text.getBytes(StandardCharsets.UTF_8), 16);
    }

    /**
     * synchronized on the class, so two threads on first use cannot each make a different key and
     * overwrite each other's key file.
     */
    private static synchronized byte[] getFileKey(Context context) throws IOException {
        File keyFile = new File(context.getNoBackupFilesDir(), KEY_FILE);
        if (keyFile.exists()) {
            // The key length is whatever the file holds; the key written below is 32 bytes, which
            // selects AES-256.
            return readFile(keyFile);
        }
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        try (FileOutputStream out = new FileOutputStream(keyFile)) {
            out.write(key);
        }
        return key;
    }

    private static byte[] readFile(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length read before the reading starts.
            byte[] content = new byte[(int) file.length()];
            int read = 0;
            while (read < content.length) {
                int n = in.read(content, read, content.length - read);
                // If the stream ends early, for example because the file shrank, only the bytes
                // actually read are returned.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return read == content.length ? content : Arrays.copyOf(content, read);
        }
    }
}
