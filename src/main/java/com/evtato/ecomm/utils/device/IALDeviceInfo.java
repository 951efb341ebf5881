/*
 * Provides a device identifier of eight uppercase hex characters that stays the same once stored.
 * getDeviceId reads it from a private SharedPreferences file; when absent it builds one from
 * Installation's id, or from random digits if that fails or is empty, then hashes it with SHA-1,
 * samples the hash, and saves the result so later calls return it unchanged.
 */
package com.evtato.ecomm.utils.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class IALDeviceInfo {
    private static final String PRIVATE_PREF_NAME = "_private_prefs_";
    private final static String KEY_DEVICE_ID = "com.evtato.andreoid.deviceId";

    private static final int MAX_DIGIT_CODE = 8;

    /**
     * An empty stored value counts as absent and is regenerated.
     */
    public static String getDeviceId(Context context) {
        String id = getDeviceIdL(context);
        if (TextUtils.isEmpty(id)) {
            id = generateID(context);
            setDeviceIdL(context, id);
        }
        return id;
    }

    private static String getDeviceIdL(Context context) {
        return getHiddenPreference(context, KEY_DEVICE_ID, null);
    }

    private static void setDeviceIdL(Context context, String id2) {
        setHiddenPreference(context, KEY_DEVICE_ID, id2);

    }

    private static String getHiddenPreference(Context context, String key,
                                              String defValue) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                PRIVATE_PREF_NAME, Context.MODE_PRIVATE);
        String persistedKey = sharedPref.getString(key, defValue);
        return persistedKey;
    }

    private static void setHiddenPreference(Context context, String key,
                                            String value) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                PRIVATE_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // A null value removes the key instead of storing it.
        if (value != null) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }
        // commit writes to disk synchronously before returning.
        editor.commit();
    }

    private static String generateID(Context context) {
        String id = null;
        try {
            // Installation.id rethrows any failure as a RuntimeException, which is caught here so
            // the random fallback below runs.
            id = Installation.id(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(id)) {
            if (TextUtils.isEmpty(id)) {
                Random random = new Random();
                id = "";
                // Appends random longs, each possibly signed, until the text is at least 11
                // characters; one long is usually enough.
                while (id.length() < 11) {
                    id += random.nextLong();
                }
            }
        }

        id = enCode(getHash(id));
        return id;
    }

    /**
     * Picks MAX_DIGIT_CODE evenly spaced characters from the hash.
     */
    private static String enCode(String hash) {
        StringBuilder stringBuilder = new StringBuilder();
        // For a 40-character SHA-1 hex string, skip is 5 and the loop takes indices 0, 5, ... 35,
        // giving eight characters.
        int skip = (hash.length() / MAX_DIGIT_CODE);
        for (int i = 0; i < hash.length() || i < MAX_DIGIT_CODE; i += skip) {
            stringBuilder.append(hash.charAt(i));
        }

        return stringBuilder.toString();
    }

    /**
     * Returns the upper-case hex SHA-1 of the string.
     */
    private static String getHash(String string) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }

        byte[] hash = null;

        try {
            hash = digest.digest(string.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        StringBuilder hexString = new StringBuilder();
        for (byte aHash : hash) {
            // Each byte becomes two uppercase hex digits, negative bytes included, so the 20-byte
            // digest yields 40 characters.
            String hex = String.format("%02X", aHash);
            hexString.append(hex);
        }

        return hexString.toString();
    }

}
