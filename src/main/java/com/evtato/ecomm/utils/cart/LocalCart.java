/*
 * Persists a map of basket items as one JSON string under a single shared-preferences key and
 * reads it back, through one lazily created instance. Saving overwrites the earlier value,
 * clearing removes the key, and both return true without checking the write.
 */
package com.evtato.ecomm.utils.cart;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtato.ecomm.platformutil.sharedpref.PreferencesHelper;

import java.util.Map;

public class LocalCart {

    private static LocalCart localCart;

    private LocalCart() {

    }

    public static LocalCart getInstance() {
        if (localCart == null)
            localCart = new LocalCart();
        return localCart;
    }

    public boolean saveLocalCart(Map<String, BasketBean> items) {
        Gson gson = new Gson();
        // A default Gson ignores @Expose, so fields without it, such as store details and view
        // type, are written too.
        String jsonString = gson.toJson(items);
        PreferencesHelper.getInstance().setPreferenceValue("key_local_cart", jsonString);
        return true;
    }

    public Map<String, BasketBean> getLocalCart() {
        Gson gson = new Gson();
        String preferenceValue = PreferencesHelper.getInstance().getPreferenceValue("key_local_cart", "");
        // The TypeToken keeps the generic map type so values come back as BasketBean; entries
        // saved as subclasses are read back as plain BasketBean.
        return gson.fromJson(preferenceValue, new TypeToken<Map<String, BasketBean>>() {
        }.getType());
    }

    public boolean clearLocalCart() {

        PreferencesHelper.getInstance().removePreferenceValue("key_local_cart");
        return true;
    }
}
