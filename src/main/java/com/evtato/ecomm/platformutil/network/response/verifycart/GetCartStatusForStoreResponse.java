/*
 * Gson model of a cart status split by store: storeWiseCart maps store id strings to each store's
 * totals and items, and the cart-wide totals are read back rounded to ints. getFlattenedList turns
 * that map into one item list, stamping each item with its store's id, type and name and marking
 * items that come from stores other than the user's current one. As it walks the map, it copies
 * the current store's online flag from the response into UserState. Its StoreDetails carries store
 * identity, raw totals, items and the online flag, but no weight or cash back fields.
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

public class GetCartStatusForStoreResponse extends BaseResponse {

    private final String TAG = "GetCartStatusForStoreResponse";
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
     * Nothing in this class fills these; each holds what its setter stores, and null until then.
     */
    private List<BasketBean> parsedBasketItems;
    private Map<String, BasketSummary> storeWiseSummary;
    private Map<String, CartStoreDetails> storeDetails;

    public Map<String, StoreDetails> getCartItems() {
        return storeWiseCart;
    }

    public int getTotalMrp() {
        return Math.round(totalMrp);
    }

    public int getDeliveryCharge() {
        // Math.round(float) returns int directly and rounds half up: 4.5 gives 5.
        return Math.round(deliveryCharge);
    }


    public int getTotalDiscount() {
        return Math.round(totalDiscount);
    }


    public int getAmountToBePaid() {
        return Math.round(amountToBePaid);
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;

    }

    public int getFreeDeliveryAmount() {
        // Unlike the float totals, a double rounds to a long, so the int cast drops the high bits
        // for very large amounts.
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
        // Passes this, so the result is never null; an empty or null storeWiseCart gives an empty
        // list.
        return getFlattenedList(this);
    }

    private List<BasketBean> getFlattenedList(GetCartStatusForStoreResponse basketResponse) {
        List<BasketBean> flatList = new ArrayList<>();
        // Reference store: any key that differs from it marks its items as coming from an
        // alternate store.
        long primaryStoreId = UserState.getStore().getStoreId();

        if(basketResponse != null && basketResponse.getCartItems()!= null && basketResponse.getCartItems().size() > 0) {
            for (Map.Entry<String, StoreDetails> entry : basketResponse.getCartItems().entrySet()) {
                System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                // Parsed with Integer.parseInt and then widened; a key like "abc" or "3000000000"
                // throws NumberFormatException out of the method.
                long storeId = Integer.parseInt(entry.getKey());
                GetCartStatusForStoreResponse.StoreDetails storeDetails = entry.getValue();

                // Only the current store's entry writes the online flag, and only when its
                // StoreDetails isn't null; otherwise UserState keeps its earlier state.
                if(primaryStoreId == storeId && storeDetails != null) {
                    Logger.info("GetCartStatusForStoreResponse", "setting primary store state::"+storeDetails.isStoreOnline());

                    UserState.setStoreOnlineState(storeDetails.isStoreOnline());
                }

                // Stores with no details or no item list are logged at debug level and add nothing
                // to the list.
                if(storeDetails != null && storeDetails.getItemList() != null) {
                    for (BasketBean bean : storeDetails.getItemList()) {
                        // Built from the parsed map key, not from StoreDetails.storeId, with one
                        // new instance per item.
                        CartStoreDetails cartStoreDetails = new CartStoreDetails(storeId, storeDetails.getStoreType(), storeDetails.getStoreName());
                        bean.setCartStoreDetails(cartStoreDetails);
                        // With current store 7, items under "7" get false and items under "12" get
                        // true.
                        bean.setFromAltStore(storeId != primaryStoreId);
                        // The item object itself is added, already changed, so the returned list
                        // and itemList share the same instances.
                        flatList.add(bean);
                    }
                } else {
                    Logger.debug("GetCartStatusForStoreResponse", "either store details or item list not found ");
                }
            }

        }
        return flatList;
    }



    /**
     * One store's slice of the response; its totals are returned unrounded, unlike the outer
     * getters.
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
         * Primitive, so a response without storeOnline leaves it false, and that false reaches
         * UserState during flattening.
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

    }

}
