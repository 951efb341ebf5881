/*
 * Static accessors over the preferences, where each getter falls back to a default and each setter
 * writes through at once. The store, place and search list are parsed from JSON on first read and
 * cached in static fields, which their setters update together with the stored value. The
 * signed-in, store and address setters compare the new value with the stored one and raise an
 * in-memory flag; screens read it with the is-methods and clear it with the reset-methods. A
 * change of store id also calls the registered listeners.
 */
package com.evtato.ecomm.app;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Language;
import com.evtato.ecomm.beans.Location;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.sharedpref.PermanentPreferencesStore;
import com.evtato.ecomm.platformutil.sharedpref.PreferencesHelper;
import com.evtato.ecomm.utils.IConstants;
import com.evtato.ecomm.utils.cart.CartManager;
import com.evtato.ecomm.utils.custom.UniqueArrayDeque;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * What the app knows about its user: signed-in state, name and number, the chosen store, place,
 * delivery address, cart id, language and recent searches. Values live in the preferences
 * (the language in the permanent store, so it outlives a logout); the change flags are kept in
 * memory for this process.
 */
public class UserState {
    private static final String TAG = "UserState";
    /**
     * One Gson instance writes and reads back the store, place and search-list JSON, so the stored
     * text and the parsing always match.
     */
    private static final Gson gson = new Gson();

    /**
     * Filled lazily by getStore, getLocation and getSearchPrefs; a setter replaces the cache and
     * the stored value together so the two stay in step.
     */
    private static Store store;
    private static Location location;
    private static UniqueArrayDeque<String> searchPrefs;
    /**
     * Each flag starts false in a new process and is raised only by a setter below, so a change
     * made before a restart is not reported after it.
     */
    private static boolean userChanged = false;
    private static boolean storeChanged = false;
    private static boolean deliveryAddressChanged = false;
    /**
     * Listeners stay in this list once added; no method here removes one.
     */
    private static final List<IUserStateChangeListerner> listeners = new ArrayList<>();

    /**
     * Told when a store with another id is chosen.
     */
    public interface IUserStateChangeListerner {
        /**
         * oldStore is null on the first choice, and newStore is null when the store is cleared.
         */
        void onStoreChange(Store oldStore, Store newStore);
    }

    /**
     * The helper is looked up on every call rather than held in a field.
     */
    private static PreferencesHelper prefs() {
        return PreferencesHelper.getInstance();
    }

    public static CartManager getCartManager() {
        return CartManager.getCartManager();
    }

    public static void addListener(IUserStateChangeListerner listener) {
        // contains compares with equals, so a listener added twice is still called once per
        // change.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    // ---- signed-in user ----

    public static boolean isLoggedIn() {
        // Reads false until saveUserSignedState has written a value.
        return prefs().getPreferenceValue(IConstants.KEY_USER_SIGNED_IN_STATE, false);
    }

    /**
     * A change of the signed-in state marks the user as changed, so screens reload their data.
     */
    public static void saveUserSignedState(boolean signedIn) {
        // Compared before the write: saving false while already signed out leaves the flag as it
        // is, and this never clears a flag that is already set.
        if (signedIn != isLoggedIn())
            userChanged = true;
        prefs().setPreferenceValue(IConstants.KEY_USER_SIGNED_IN_STATE, signedIn);
    }

    /**
     * "" when unknown (guest).
     */
    public static String getUserNumber() {
        return prefs().getPreferenceValue(IConstants.KEY_USER_NUMBER, "");
    }

    public static void setUserNumber(String number) {
        // null is stored as "", so the getter's "" default also means guest after a null is saved.
        prefs().setPreferenceValue(IConstants.KEY_USER_NUMBER, number == null ? "" : number);
    }

    /**
     * "" when unknown (guest).
     */
    public static String getUserName() {
        return prefs().getPreferenceValue(IConstants.KEY_USER_NAME, "");
    }

    public static void setUserName(String name) {
        prefs().setPreferenceValue(IConstants.KEY_USER_NAME, name == null ? "" : name);
    }

    public static boolean isUserChanged() {
        return userChanged;
    }

    public static void resetIsUserChanged() {
        userChanged = false;
    }

    public static Language getUserSelectedLanguage() {
        // With nothing stored, the English ISO name is passed as the default.
        Language language = Language.fromISOName(PermanentPreferencesStore.getInstance()
                .getPreferenceValue(IConstants.KEY_USER_LANGUAGE, Language.ENGLISH.getISOname()));
        // A stored name that fromISOName does not map (null) is read as English.
        return language != null ? language : Language.ENGLISH;
    }

    public static void setUserLanguage(String isoName) {
        // The name is written unchecked; an unknown one only turns into English when it is read
        // back.
        PermanentPreferencesStore.getInstance().setPreferenceValue(IConstants.KEY_USER_LANGUAGE, isoName);
    }

    // ---- store ----

    public static Store getStore() {
        // When nothing is stored, the cache stays null and the preference is read again on the
        // next call.
        if (store == null) {
            String json = prefs().getPreferenceValue(IConstants.KEY_SELECTED_STORE, "");
            if (!TextUtils.isEmpty(json))
                store = gson.fromJson(json, Store.class);
        }
        return store;
    }

    public static Store getDefaultStore() {
        return getStore();
    }

    /**
     * The store id is also written on its own under "store_id", which the banners screen watches.
     */
    public static void setStore(Store newStore) {
        // The previous store is read before the cache is overwritten, so the comparison and the
        // listeners see the old value.
        Store oldStore = getStore();
        store = newStore;
        if (newStore == null) {
            prefs().removePreferenceValue(IConstants.KEY_SELECTED_STORE);
            prefs().removePreferenceValue(IConstants.KEY_SELECTED_STORE_ID);
        } else {
            prefs().setPreferenceValue(IConstants.KEY_SELECTED_STORE, gson.toJson(newStore));
            prefs().setPreferenceValue(IConstants.KEY_SELECTED_STORE_ID, String.valueOf(newStore.getStoreId()));
        }
        // Any null side counts as a change, null to null included. Old id 12 and new id 15 raise
        // the flag and call the listeners; id 12 to id 12 calls nobody, even if other fields
        // differ.
        if (oldStore == null || newStore == null || oldStore.getStoreId() != newStore.getStoreId()) {
            Logger.debug(TAG, "store changed");
            storeChanged = true;
            // Iterating over a copy lets a listener add another listener during the callback
            // without a ConcurrentModificationException.
            for (IUserStateChangeListerner listener : new ArrayList<>(listeners)) {
                listener.onStoreChange(oldStore, newStore);
            }
        }
    }

    public static boolean isIsStoreChanged() {
        return storeChanged;
    }

    public static void resetStoreChangeState() {
        storeChanged = false;
    }

    public static void setStoreOnlineState(boolean online) {
        // Changes the cached object, so callers already holding it see the new state. Only the
        // store JSON is rewritten, and no flag or listener is triggered.
        Store current = getStore();
        if (current != null) {
            current.setStoreOnline(online);
            prefs().setPreferenceValue(IConstants.KEY_SELECTED_STORE, gson.toJson(current));
        }
    }

    public static boolean shouldHideChangeStore() {
        return prefs().getPreferenceValue(IConstants.KEY_SHOULD_HIDE_CHANGE_STORE, false);
    }

    public static void setShouldHideChangeStore(boolean hide) {
        prefs().setPreferenceValue(IConstants.KEY_SHOULD_HIDE_CHANGE_STORE, hide);
    }

    /**
     * The place the current store was searched around; null if none was chosen.
     */
    public static Location getLocation() {
        if (location == null) {
            String json = prefs().getPreferenceValue(IConstants.KEY_SELECTED_LOCATION, "");
            if (!TextUtils.isEmpty(json))
                location = gson.fromJson(json, Location.class);
        }
        return location;
    }

    public static void setLocation(Location newLocation) {
        // Setting or clearing the place raises no change flag.
        location = newLocation;
        if (newLocation == null)
            prefs().removePreferenceValue(IConstants.KEY_SELECTED_LOCATION);
        else
            prefs().setPreferenceValue(IConstants.KEY_SELECTED_LOCATION, gson.toJson(newLocation));
    }

    // ---- delivery address ----

    /**
     * The saved delivery address id; the placeholder id of the device position counts as none.
     */
    public static String getAddressID() {
        return getAddressID(false);
    }

    /**
     * @param includeDummy also return the placeholder id of the device position
     */
    public static String getAddressID(boolean includeDummy) {
        // null when no address id was ever saved or it was removed.
        String addressId = prefs().getPreferenceValue(IConstants.KEY_DEFAULT_ADDRESS_ID, (String) null);
        // equals is called on the constant, which copes with a null stored id. With the
        // placeholder stored, getAddressID() gives null while getAddressID(true) gives the
        // placeholder.
        if (!includeDummy && Address.dummyID.equals(addressId))
            return null;
        return addressId;
    }

    public static void setAddressID(String addressId) {
        // The comparison includes the placeholder, so moving between the placeholder and a real id
        // counts as a change; TextUtils.equals treats two nulls as equal.
        if (!TextUtils.equals(addressId, getAddressID(true)))
            deliveryAddressChanged = true;
        prefs().setPreferenceValue(IConstants.KEY_DEFAULT_ADDRESS_ID, addressId);
    }

    public static void removeAddressId() {
        // The flag rises only if some id, the placeholder included, was stored before.
        if (getAddressID(true) != null)
            deliveryAddressChanged = true;
        prefs().removePreferenceValue(IConstants.KEY_DEFAULT_ADDRESS_ID);
    }

    public static boolean isDeliveryAddressChanged() {
        return deliveryAddressChanged;
    }

    public static void resetDeliveryAddressChangeState() {
        deliveryAddressChanged = false;
    }

    // ---- cart ----

    public static String getCartId() {
        // null when no cart id is stored.
        return prefs().getPreferenceValue(IConstants.KEY_SELECTED_CART_ID, (String) null);
    }

    public static void setCartId(String cartId) {
        prefs().setPreferenceValue(IConstants.KEY_SELECTED_CART_ID, cartId);
    }

    public static void removeCartId() {
        prefs().removePreferenceValue(IConstants.KEY_SELECTED_CART_ID);
    }

    // ---- recent searches ----

    private static UniqueArrayDeque<String> getSearchPrefs() {
        if (searchPrefs == null) {
            searchPrefs = new UniqueArrayDeque<>();
            String json = prefs().getPreferenceValue(IConstants.KEY_USER_SEARCH_PREFERENCE, "");
            if (!TextUtils.isEmpty(json)) {
                // Entries come back in the order setSearchString wrote them, which is the deque's
                // iteration order.
                List<String> saved = gson.fromJson(json, new TypeToken<List<String>>() {
                }.getType());
                searchPrefs.addAll(saved);
            }
        }
        return searchPrefs;
    }

    /**
     * Recent searches, newest first; null when there are none.
     */
    public static ArrayList<String> getUserSearchPrefList() {
        UniqueArrayDeque<String> deque = getSearchPrefs();
        // Returns null rather than an empty list, so callers must check for null.
        if (deque.isEmpty())
            return null;
        ArrayList<String> list = new ArrayList<>();
        // The descending iterator puts the deque's last element first in the returned list.
        Iterator<String> iterator = deque.descendingIterator();
        while (iterator.hasNext())
            list.add(iterator.next());
        return list;
    }

    /**
     * Keeps the last seven searches; repeating one moves it to the front.
     */
    public static void setSearchString(String searchString) {
        // null and blank input are ignored; a stored search is trimmed, so " milk " is kept as
        // "milk".
        if (searchString == null || TextUtils.isEmpty(searchString.trim()))
            return;
        UniqueArrayDeque<String> deque = getSearchPrefs();
        deque.add(searchString.trim());
        // The whole deque is rewritten as a JSON array after each add, in the order getSearchPrefs
        // reads back.
        prefs().setPreferenceValue(IConstants.KEY_USER_SEARCH_PREFERENCE, gson.toJson(new ArrayList<>(deque)));
    }
}
