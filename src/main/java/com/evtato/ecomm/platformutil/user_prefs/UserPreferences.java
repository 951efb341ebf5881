/*
 * Reads and writes values in one private SharedPreferences file obtained from the application
 * context; currently that value is the selected store ID. Each call fetches the preferences, and a
 * new editor where needed, afresh, so nothing is cached here.
 */
package com.evtato.ecomm.platformutil.user_prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtato.ecomm.app.EcommApp;

public class UserPreferences {

    private static String prefFile = "inventory_file";
    private static UserPreferences userPreferences;

    public static SharedPreferences getPreferences(){
        Context context = EcommApp.getAppContext();
        return context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getPreferencesEditor(){
        return getPreferences().edit();
    }

    public static boolean containsPreferenceKey(String key){
        return getPreferences().contains(key);
    }

    public static void removePreferenceValue(){
        // Wipes every key in the file, not only the store ID, and commit() writes synchronously
        // before returning.
        getPreferencesEditor().clear().commit();
    }

    private static final String KEY_SELECTED_STORE = "selected_store_id";

    public static String getStoreIDValue(String defaultValue){
        // Returns defaultValue when no store ID has been saved.
        return getPreferences().getString(KEY_SELECTED_STORE, defaultValue);
    }

    public static void setStoreIDValue(String value){
        getPreferencesEditor().putString(KEY_SELECTED_STORE,value).apply();
    }


}
