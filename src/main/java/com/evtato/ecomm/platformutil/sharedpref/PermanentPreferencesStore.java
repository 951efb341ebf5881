/*
 * Lazily created singleton wrapping the private SharedPreferences file "not_to_clear_file". Every
 * call looks the file up again through the application context, reads with a caller-supplied
 * default, and writes through a fresh editor. Its keys live apart from PreferencesHelper's
 * "inventory_file", so clearing one store leaves the other untouched.
 */
package com.evtato.ecomm.platformutil.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtato.ecomm.app.EcommApp;

public class PermanentPreferencesStore {
    final String prefFile = "not_to_clear_file";
    Context context;
    private static PermanentPreferencesStore preferencesHelper;

    public static PermanentPreferencesStore getInstance() {
        if (preferencesHelper == null)
            preferencesHelper = new PermanentPreferencesStore();
        return preferencesHelper;
    }
    private SharedPreferences getPreferences() {
        return EcommApp.getAppContext().getSharedPreferences(prefFile, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferencesEditor() {
        return getPreferences().edit();
    }

    /**
     * The default's static type picks the overload, so a stored long needs a long default such as
     * 0L; reading a key stored as another type throws ClassCastException.
     */
    public String getPreferenceValue(String key, String defaultvalue) {
        return getPreferences().getString(key, defaultvalue);
    }

    public int getPreferenceValue(String key, int defaultvalue) {
        return getPreferences().getInt(key, defaultvalue);
    }

    public boolean getPreferenceValue(String key, boolean defaultvalue) {
        return getPreferences().getBoolean(key, defaultvalue);
    }

    public long getPreferenceValue(String key, long defaultvalue) {
        return getPreferences().getLong(key, defaultvalue);
    }

    /**
     * Setters use apply(), which updates memory at once and writes to disk in the background
     * without reporting a result.
     */
    public void setPreferenceValue(String key, long value) {
        getPreferencesEditor().putLong(key, value).apply();
    }

    public void setPreferenceValue(String key, String value) {
        getPreferencesEditor().putString(key, value).apply();
    }

    public void setPreferenceValue(String key, int value) {
        getPreferencesEditor().putInt(key, value).apply();
    }

    public void setPreferenceValue(String key, boolean value) {
        getPreferencesEditor().putBoolean(key, value).apply();
    }

    public boolean containsPreferenceKey(String key) {
        return getPreferences().contains(key);
    }

    /**
     * Removals use commit(), which writes synchronously on the calling thread; its boolean result
     * is discarded.
     */
    public void removePreferenceValue() {
        getPreferencesEditor().clear().commit();
    }

    public void removePreferenceValue(String key) {
        getPreferencesEditor().remove(key).commit();
    }

}
