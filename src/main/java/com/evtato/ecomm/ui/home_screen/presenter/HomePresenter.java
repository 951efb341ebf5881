/*
 * Drives the home screen's location and store selection. intUserLocation tries the address whose
 * ID is saved in UserState: it fetches the user's addresses and passes the matching one's
 * coordinates and pin code to the view, and any miss or failure falls back to asking the view to
 * check location permission. getNearByStoreByLocation fetches stores near a location and hands the
 * view one default store, or null, after optional filtering or ordering by a list of priority
 * store types. getUserInfo fetches user info and tells the view when it arrives. Callbacks re-read
 * the view and skip view updates when it is null.
 */
package com.evtato.ecomm.ui.home_screen.presenter;

import android.text.TextUtils;

import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Location;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.Store;
import com.evtato.ecomm.beans.SubBanner;
import com.evtato.ecomm.platformutil.auth.ICommonAuthCallback;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.GetStoresResponse;
import com.evtato.ecomm.platformutil.network_callbacks.IGetAddressNetworkCallback;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.home_screen.models.HomeModel;
import com.evtato.ecomm.ui.home_screen.models.IHomeModel;
import com.evtato.ecomm.ui.home_screen.views.IHomeView;
import com.evtato.ecomm.ui.middleware.models.EcommModel;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;
import com.evtato.ecomm.ui.middleware.session.presenter.SessionHandlerPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomePresenter extends SessionHandlerPresenter implements IHomePresenter {
    private static final String TAG = "HomePresenter";

    @Override
    public void registerView(IBaseView iBaseView) {
        super.registerView(iBaseView);
    }

    /**
     * Casts whatever view was registered, so a registered view that is not an IHomeView throws
     * ClassCastException here.
     */
    private IHomeView getHomeView() {
        return (IHomeView) super.getView();
    }

    private IHomeModel getHomeModel() {
        return (IHomeModel) super.getModel();
    }

    @Override
    public void intUserLocation() {
        String savedAddressId = UserState.getAddressID();
        if (savedAddressId != null && !savedAddressId.isEmpty()) {
            Logger.debug(TAG, "got address id saved :" + savedAddressId);
            // Probe holding only the ID; indexOf matches it through Address.equals, so the lookup
            // depends on how equals compares addresses.
            Address selectedValue = new Address();
            selectedValue.setId(savedAddressId);
            ((EcommModel) getModel()).getAddressList(new IGetAddressNetworkCallback() {
                @Override
                public void onReceivedAddressesSuccessfully(List<Address> addresses) {
                    // A null list, an empty list, or a list without the saved ID all fall back to
                    // the current-location path.
                    if (addresses != null && addresses.size() > 0 && addresses.indexOf(selectedValue) != -1) {
                        Address address = addresses.get(addresses.indexOf(selectedValue));
                        Logger.debug(TAG, "got saved address" + address.displaySmallString());
                        if (address != null) {
                            IHomeView iView = getHomeView();
                            if (iView != null) {
                                iView.setAddress(getLocationByAddress(address));
                            }
                        } else {
                            Logger.debug(TAG, "saveAddress details not found in list ");
                            continueToFindStoreByCurrentLocation();
                        }
                    } else {
                        Logger.error(TAG, "no address found in response");
                        continueToFindStoreByCurrentLocation();
                    }
                }

                @Override
                public void onReceivingAddressFailed(Message message) {
                    Logger.error(TAG, "error while fetching address:" + message.getMessageCode());
                    continueToFindStoreByCurrentLocation();
                }
            });
        } else {
            Logger.error(TAG, "no saved address");
            continueToFindStoreByCurrentLocation();
        }
    }

    /**
     * Shared fallback for every failed saved-address path: the view is asked to check location
     * permission instead.
     */
    private void continueToFindStoreByCurrentLocation() {
        Logger.debug(TAG, "finding stores using current location ");
        IHomeView iView = getHomeView();
        if (iView != null)
            iView.checkLocationPermission();
    }

    @Override
    public void getNearByStoreByLocation(Location location, ArrayList<String> priorityStoreDisplayNameList, SubBanner selectedBannerItem) {
        // Names are upper-cased with Locale.ENGLISH so the later comparison does not depend on the
        // device locale, e.g. ["grocery"] becomes ["GROCERY"]; a null name would throw here.
        final ArrayList<String> upperCaseDisplayNameList = new ArrayList<>();
        if (priorityStoreDisplayNameList != null) {
            for (String name : priorityStoreDisplayNameList) {
                upperCaseDisplayNameList.add(name.toUpperCase(Locale.ENGLISH));
            }
        }
        ((IEcommModel) getModel()).getStoresByLocation(location, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse baseResponse) {
                if (getHomeView() != null) {
                    Logger.error(TAG, "setDefaultStore success");
                    if (baseResponse.isSuccessFull()) {
                        // The cast relies on getStoresByLocation answering with a
                        // GetStoresResponse.
                        GetStoresResponse response = (GetStoresResponse) baseResponse;
                        final List<Store> storesList = response.getStores();
                        if (storesList != null && storesList.size() > 0) {
                            // With no priority types, the first store in the response becomes the
                            // default unchanged.
                            if (upperCaseDisplayNameList.size() > 0) {
                                List<Store> stores = null;
                                // A banner with a search string or shouldCheckPriority orders
                                // stores by priority type; otherwise stores keep response order
                                // and are only filtered. Example: priority [A, B] and stores [b1
                                // of type B, a1 of type A] give [a1, b1] here, so a1 is the
                                // default, but [b1, a1] on the other path, so b1 is the default.
                                if (selectedBannerItem != null && (!TextUtils.isEmpty(selectedBannerItem.searchString) || selectedBannerItem.shouldCheckPriority))
                                    stores = getDefaultStoredList(upperCaseDisplayNameList, (ArrayList<Store>) storesList);
                                else
                                    stores = getDistWiseSortedList(upperCaseDisplayNameList, (ArrayList<Store>) storesList);

                                Logger.debug(TAG, "got stores");
                                // Filtering can remove every store, in which case the view gets
                                // null.
                                if (stores.size() > 0) {
                                    getHomeView().setDefaultStore(stores.get(0));
                                } else {
                                    getHomeView().setDefaultStore(null);
                                }
                            } else {
                                getHomeView().setDefaultStore(storesList.get(0));
                            }
                        } else {
                            Logger.debug(TAG, "store list empty ");
                            getHomeView().setDefaultStore(null);
                        }
                    } else {
                        Logger.debug(TAG, "no stores result ");
                        getHomeView().setDefaultStore(null);
                    }
                } else {
                    Logger.error(TAG, "setDefaultStore success : getHomeView returned null");
                }
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse baseErrorResponse, Message message) {
                Logger.error(TAG, "setDefaultStore failure" + message.getMessageCode());
                IHomeView iView = getHomeView();
                if (iView != null) {
                    iView.setDefaultStore(null);
                }
            }
        });


    }

    /**
     * A failure is only logged; the view is not told.
     */
    @Override
    public void getUserInfo() {
        ((EcommModel) getModel()).getUserInfo(new ICommonAuthCallback() {
            @Override
            public void onSuccess() {
                IHomeView iView = getHomeView();
                if (iView != null) {
                    iView.setUserInfo();

                }
            }

            @Override
            public void onFailure(Message message) {
                Logger.error(TAG, "user info error" + message.getMessageCode());
            }
        });
    }

    @Override
    public Class<? extends IBaseModel> getModelType() {
        return HomeModel.class;
    }

    /**
     * Coordinates are always set, while the pin code is optional: "560001" sets 560001, and a
     * non-numeric value such as "56A001" is logged and left unset.
     */
    private Location getLocationByAddress(Address address) {
        Location location = new Location(address.getLatitude(), address.getLongitude());
        if (address.getPincode() != null)
            try {
                location.setPinCode(Integer.parseInt(address.getPincode()));
            } catch (NullPointerException | NumberFormatException n_e) {
                Logger.error(TAG, "unable to parse the pincode");
            }
        return location;
    }

    /**
     * Keeps the stores whose upper-cased type appears in priorityList, in their input order; the
     * order of priorityList has no effect. A store with a null type would throw.
     */
    private ArrayList<Store> getDistWiseSortedList(ArrayList<String> priorityList, ArrayList<Store> stores) {
        ArrayList<Store> storesList = new ArrayList<>();

        for (Store store : stores) {
            if (priorityList.contains(store.getStoreType().toUpperCase(Locale.ENGLISH)))
                storesList.add(store);
        }
        return storesList;
    }


    /**
     * Groups stores by priority: the outer loop walks types in priority order, so all stores of
     * the first type come first, each group in input order. A store is added once for each
     * matching entry, so a type listed twice in priorityList adds its stores twice.
     */
    private ArrayList<Store> getDefaultStoredList(ArrayList<String> priorityList, ArrayList<Store> stores) {
        ArrayList<Store> storesList = new ArrayList<>();


        for (String type : priorityList) {
            for (Store store : stores) {
                if (type.equalsIgnoreCase(store.getStoreType())) {
                    Logger.debug(TAG, "adding store::" + store.getDisplayName());
                    storesList.add(store);
                }
            }
        }

        return storesList;
    }

}
