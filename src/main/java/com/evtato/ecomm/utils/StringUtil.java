/*
 * Static string helpers with no shared state beyond constants, so the methods can be called in any
 * order. They cover random 12–13 character passwords drawn from a fixed alphabet, joining
 * cleaned-up fragments with a comma or space separator, and percent-encoding the last path segment
 * of an image URL. The rest title-case words, check ASCII-only text, flag dummy phone numbers, and
 * reduce a phone number to its national part through libphonenumber, falling back to the last ten
 * characters.
 */
package com.evtato.ecomm.utils;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.evtato.ecomm.platformutil.logger.Logger;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Random;

public final class StringUtil {

    /**
     * Any number beginning with this prefix makes isValidNumber return false.
     */
    public static final String DUMMY_NUMBER_PREFIX = "9999999"; //9999999XXXXXXXX

    private static final String TAG = "StringUtil";
    /**
     * 72 characters: 26 upper-case, 26 lower-case, 10 digits and 10 symbols; genPassword counts
     * anything that is not a letter or digit as a symbol.
     */
    private static final String symbols =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789$&@?<>~!%#";

    public static String getRandomStr() {
        return genPassword(new SecureRandom());
    }

    /**
     * Rejection sampling: each attempt picks a fresh length and fresh characters, and the whole
     * attempt is thrown away and redone until it holds at least one upper-case letter, one
     * lower-case letter, one digit and one symbol.
     */
    private static String genPassword(Random rand) {
        char[] password;
        boolean hasUpper, hasLower, hasNumber, hasSymbols;

        int len;
        do {
            len = rand.nextBoolean() ? 12 : 13;
            password = new char[len];
            // The flags are cleared per attempt so a class seen in a rejected attempt cannot
            // satisfy the loop condition for the next one.
            hasUpper = hasLower = hasNumber = hasSymbols = false;

            for (int j = 0; j < len; j++) {
                char c = symbols.charAt(rand.nextInt(symbols.length()));
                if (Character.isUpperCase(c)) {
                    hasUpper = true;
                } else if (Character.isLowerCase(c)) {
                    hasLower = true;
                } else if (Character.isDigit(c)) {
                    hasNumber = true;
                } else {
                    hasSymbols = true;
                }
                password[j] = c;
            }
        } while (!hasUpper || !hasLower || !hasNumber || !hasSymbols);

        return new String(password);
    }

    public static String addFormattedString(String finalStr, String strToBeFormatted, boolean addComma, int colorOfSpannedString) {
        // If either argument is null, finalStr is returned unchanged; otherwise the joining is
        // delegated to addString.
        if (strToBeFormatted != null && finalStr != null) {
            Spannable wordtoSpan = new SpannableString(strToBeFormatted);
            wordtoSpan.setSpan(new ForegroundColorSpan(colorOfSpannedString), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            strToBeFormatted = wordtoSpan.toString();
            finalStr = addString(finalStr, strToBeFormatted, addComma);
        }
        return finalStr;
    }

    public static String addString(String finalStr, String string, boolean addComma) {
        // Newlines and tabs are deleted rather than turned into spaces, so "a\nb" becomes "ab"; a
        // null argument returns finalStr unchanged.
        if (string != null && finalStr != null) {
            string = string.replace("\n", "");
            string = string.replace("\t", "");
            string = string.trim();
            // Examples: ("Main St", " Apt 4\n", false) gives "Main St Apt 4", with addComma true
            // gives "Main St, Apt 4", and ("", "Apt 4", false) gives "Apt 4"; the comma form is
            // added even when finalStr is empty, giving ", Apt 4".
            finalStr = finalStr + (addComma ? ", " + string :
                    (finalStr.length() > 0 ? " " + string : string));
        }
        return finalStr;
    }

    public static String URLEncodeImagePath(String unencodedImageUrl) {
        String encodedImageUrl = unencodedImageUrl.substring(0, unencodedImageUrl.lastIndexOf('/') + 1)
                + Uri.encode(unencodedImageUrl.substring(unencodedImageUrl.lastIndexOf('/') + 1));
        return encodedImageUrl;
    }

    public static String directoryNameFromStoreName(String storeName){
        // Only spaces are replaced and lower-casing uses the default locale: "My Store" becomes
        // "my_store".
        storeName = storeName.toLowerCase().replace(" ","_");
        return storeName;
    }

    public static boolean validateAddressString(String string){
        // Null is rejected; otherwise true only when every character can be encoded as US-ASCII.
        return string != null && StandardCharsets.US_ASCII.newEncoder().canEncode(string);
    }

    public static boolean isValidNumber(String mobileNumber){
        return !TextUtils.isEmpty(mobileNumber) && !mobileNumber.startsWith(DUMMY_NUMBER_PREFIX);
    }


    /**
     * The first non-whitespace character after any whitespace (or at the start) is title-cased and
     * every other letter lower-cased, keeping whitespace as is: "hELLO  wORLD" becomes "Hello
     * World". Null returns null.
     */
    public static String toTitleCase(final String str) {
        if (str == null) {
            return null;
        }

        boolean space = true;
        final StringBuilder builder = new StringBuilder(str);
        final int len = builder.length();

        for (int i = 0; i < len; ++i) {
            final char c = builder.charAt(i);
            if (space) {
                if (!Character.isWhitespace(c)) {
                    // Convert to title case and switch out of whitespace mode.
                    builder.setCharAt(i, Character.toTitleCase(c));
                    space = false;
                }
            } else if (Character.isWhitespace(c)) {
                space = true;
            } else {
                builder.setCharAt(i, Character.toLowerCase(c));
            }
        }

        return builder.toString();
    }

    public static String abstractCountryCodeFromNumber(String mobileNumber){
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        String nationalNumber = "";
        try {
            // With an empty default region, libphonenumber only parses input that carries its own
            // country code with a leading '+'; other input throws and is handled below.
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(mobileNumber, "");
            if (phoneNumber != null && phoneNumber.getNationalNumber() != 0) {
                nationalNumber = String.valueOf(phoneNumber.getNationalNumber());
            }
        } catch (NumberParseException e) {
            // A parse failure is only logged, leaving nationalNumber empty for the fallback.
            Logger.error(TAG, e.getMessage());
        }
        // Inputs longer than ten characters that gave no national number yield their last ten characters
        if(nationalNumber.isEmpty() && mobileNumber.length() > 10){
            // Example: "919876543210" fails to parse without '+', so this yields "9876543210"; a
            // failing input of ten characters or fewer returns the empty string.
            nationalNumber = mobileNumber.substring(mobileNumber.length() - 10);
        }
        return nationalNumber;
    }
}
