/*
 * Gson model of a cart split by store: storeWiseCart maps a store id string to that store's totals
 * and item list, and the cart-wide totals are read back rounded to ints. getFlattenedList walks
 * that map, stamps each item with its store's id, type and name and with whether it came from a
 * store other than the user's current one, and gathers every item into one list. The same walk
 * copies the current store's online flag into UserState, so calling it changes shared state. The
 * last three fields carry no @SerializedName and are read and written through plain getters and
 * setters.
 */
package com.evtato.ecomm.platformutil.network.response.verifycart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.utils.cart.BasketBean;
import com.evtato.ecomm.utils.cart.CartStoreDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetBasketItemsResponse extends BaseResponse {

    private final String TAG = "GetBasketItemsResponse";
    @SerializedName("storeWiseCart")
    private Map<String, StoreDetails> storeWiseCart;

    @SerializedName("totalMrp")
    private float totalMrp;
    @SerializedName("deliveryCharge")
    private float deliveryCharge;
    @SerializedName("totalDiscount")
    private float totalDiscount;
    @SerializedName("amountToBePaid")
    private float amountToBePaid;
    @SerializedName("cartId")
    private String cartId;
    @SerializedName("freeDeliveryAmount")
    private double freeDeliveryAmount;

    /**
     * getFlattenedList fills none of these three fields; each holds whatever its setter last
     * stored, and null until then.
     */
    private List<BasketBean> parsedBasketItems;
    private Map<String, BasketSummary> storeWiseSummary;

    private Map<String, CartStoreDetails> storeDetails;

    public Map<String, StoreDetails> getCartItems() {
        return storeWiseCart;
    }

    public int getTotalMrp() {
        // Rounds half up via Math.round(float): 249.5 gives 250.
        return Math.round(totalMrp);
    }

    public int getDeliveryCharge() {
        return  Math.round(deliveryCharge);
    }

    public int getTotalDiscount() {
        return  Math.round(totalDiscount);
    }

    public int getAmountToBePaid() {
        return  Math.round(amountToBePaid);
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;

    }

    public int getFreeDeliveryAmount() {
        return (int) Math.round(freeDeliveryAmount);
    }

    public List<BasketBean> getParsedBasketItems() {
        return parsedBasketItems;
    }

    public void setParsedBasketItems(List<BasketBean> parsedBasketItems) {
        this.parsedBasketItems = parsedBasketItems;
    }

    public Map<String, BasketSummary> getStoreWiseSummary() {
        return storeWiseSummary;
    }

    public void setStoreWiseSummary(Map<String, BasketSummary> storeWiseSummary) {
        this.storeWiseSummary = storeWiseSummary;
    }

    public Map<String, CartStoreDetails> getStoreDetails() {
        return storeDetails;
    }

    public void setStoreDetails(Map<String, CartStoreDetails> storeDetails) {
        this.storeDetails = storeDetails;
    }

    //------------------------- TO Return All Carts flattened into single list -------------------------
    public List<BasketBean> getFlattenedList() {
        // Passes this, so the null check on the response inside never trips here; the result is a
        // fresh list and never null.
        return getFlattenedList(this);
    }

    private List<BasketBean> getFlattenedList(GetBasketItemsResponse basketResponse) {
        List<BasketBean> flatList = new ArrayList<>();
        // The user's current store; items under any other store key are marked below as coming
        // from an alternate store.
        long primaryStoreId = UserState.getStore().getStoreId();

        // A null or empty map yields an empty list and leaves UserState untouched.
        if(basketResponse != null && basketResponse.getCartItems()!= null && basketResponse.getCartItems().size() > 0) {
            for (Map.Entry<String, StoreDetails> entry : basketResponse.getCartItems().entrySet()) {
                System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                // The key is parsed with Integer.parseInt, not Long: "205" gives 205, while a
                // non-numeric key or one beyond the int range throws NumberFormatException and no
                // list is returned.
                long storeId = Integer.parseInt(entry.getKey());
                GetBasketItemsResponse.StoreDetails storeDetails = entry.getValue();

                // Only the entry whose key equals the current store updates the online state; if
                // that store is absent, UserState keeps its earlier value.
                if(primaryStoreId == storeId && storeDetails != null) {
                    Logger.info("GetBasketItemsResponse", "setting primary store state::"+storeDetails.isStoreOnline());

                    UserState.setStoreOnlineState(storeDetails.isStoreOnline());
                }

                // A null store or a null item list is logged and skipped, and the other stores
                // still contribute.
                if(storeDetails != null && storeDetails.getItemList() != null) {
                    // The beans added are the same objects held in itemList, so the setters below
                    // also change this response's parsed data.
                    for (BasketBean bean : storeDetails.getItemList()) {
                        // A separate CartStoreDetails is built for each item, from the map key
                        // rather than the storeId field inside StoreDetails.
                        CartStoreDetails cartStoreDetails = new CartStoreDetails(storeId, storeDetails.getStoreType(), storeDetails.getStoreName());
                        bean.setCartStoreDetails(cartStoreDetails);
                        // With current store 101, items under key "101" get false and items under
                        // "205" get true.
                        bean.setFromAltStore(storeId != primaryStoreId);
                        flatList.add(bean);
                    }
                } else {
                    Logger.debug("GetBasketItemsResponse", "either store details or item list not found ");
                }
            }

        }
        return flatList;
    }



    /**
     * One store's part of the cart as parsed by Gson; its totals stay raw floats and doubles,
     * unlike the rounded getters of the outer class.
     */
    public class StoreDetails extends BaseBean{

        @SerializedName("totalMrp")
        private float totalMrp;
        @SerializedName("deliveryCharge")
        private float deliveryCharge;
        @SerializedName("totalDiscount")
        private float totalDiscount;
        @SerializedName("amountToBePaid")
        private float amountToBePaid;
        @SerializedName("cartId")
        private String cartId;
        @SerializedName("freeDeliveryAmount")
        private double freeDeliveryAmount;

        @Expose
        @SerializedName("storeId")
        private long storeId;
        @Expose
        @SerializedName("storeType")
        private String storeType;
        @Expose
        @SerializedName("storeName")
        private String storeName;
        @Expose
        @SerializedName("storeAddress")
        private String storeAddress;


        @Expose
        @SerializedName("itemList")
        private List<BasketBean> itemList;

        /**
         * Boxed Doubles, so a missing weight or cash back reads as null rather than zero.
         */
        @SerializedName("totalEffectiveWeight")
        private Double totalEffectiveWeight;

        @SerializedName("totalCashBack")
        private Double totalCashBack;

        @SerializedName("cashBack")
        private Double cashBack;

        /**
         * The JSON key storeOnline lands here; as a primitive boolean it stays false when the key
         * is absent, and getFlattenedList passes that false to UserState.
         */
        @SerializedName("storeOnline")
        private boolean isStoreOnline;

        public List<BasketBean> getItemList() {
            return itemList;
        }

        public long getStoreId() {
            return storeId;
        }

        public String getStoreType() {
            return storeType;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }



        public float getTotalMrp() {
            return totalMrp;
        }

        public float getDeliveryCharge() {
            return  deliveryCharge;
        }

        public float getTotalDiscount() {
            return  totalDiscount;
        }

        public float getAmountToBePaid() {
            return  amountToBePaid;
        }

        public String getCartId() {
            return cartId;
        }

        public double getFreeDeliveryAmount() {
            return freeDeliveryAmount;
        }

        public boolean isStoreOnline() {
            return isStoreOnline;
        }

        public void setStoreOnline(boolean storeOnline) {
            isStoreOnline = storeOnline;
        }

        public Double getCashBack(){
            return cashBack;
        }

        public Double getTotalEffectiveWeight() {
            return totalEffectiveWeight;
        }

        public void setTotalEffectiveWeight(Double totalEffectiveWeight) {
            this.totalEffectiveWeight = totalEffectiveWeight;
        }

        public Double getTotalCashBack() {
            return totalCashBack;
        }

        public void setTotalCashBack(Double totalCashBack) {
            this.totalCashBack = totalCashBack;
        }
    }

}
