/*
 * Lazily created singleton over the private SharedPreferences file "inventory_file", with typed
 * get and set overloads, key removal and change listeners. Each method fetches the file anew from
 * the application context. Android hands back the same SharedPreferences instance for a given name
 * within a process, so a read sees an earlier apply() write at once.
 */
package com.evtato.ecomm.platformutil.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtato.ecomm.app.EcommApp;

public class PreferencesHelper {
    final String prefFile = "inventory_file";
    Context context;
    private static PreferencesHelper preferencesHelper;

    public static PreferencesHelper getInstance() {
        if (preferencesHelper == null)
            preferencesHelper = new PreferencesHelper();
        return preferencesHelper;
    }
    private SharedPreferences getPreferences() {
        return EcommApp.getAppContext().getSharedPreferences(prefFile, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferencesEditor() {
        return getPreferences().edit();
    }

    /**
     * getPreferenceValue(key, 0) resolves to the int overload, so reading a long needs 0L; a type
     * mismatch with the stored value throws ClassCastException.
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
     * apply() changes the in-memory values now and persists them asynchronously; a failed disk
     * write is not reported here.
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
     * commit() blocks until written and its success flag is dropped; this form clears every key in
     * inventory_file only.
     */
    public void removePreferenceValue() {
        getPreferencesEditor().clear().commit();
    }

    public void removePreferenceValue(String key) {
        getPreferencesEditor().remove(key).commit();
    }

    /**
     * Registering and unregistering through separate getPreferences() calls reach the same
     * instance; SharedPreferences holds listeners weakly, so the caller must keep its own
     * reference for callbacks to continue.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        getPreferences().registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        getPreferences().unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }
}
