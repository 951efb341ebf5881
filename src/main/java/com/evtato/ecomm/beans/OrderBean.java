/*
 * Holds one order as Gson decodes it from JSON through @SerializedName keys, and derives
 * display-ready values from its raw fields. These include status predicates over the integer
 * orderStatusId, rounded amount strings, a joined payment-mode label and return-window day counts.
 * orderStatusId starts at -1, so every status predicate is false until a value is decoded or set.
 * Orders can nest through subOrders, and setParentOrder can give a sub-order a parent and an
 * index; copyNewSubOrderState pulls a sub-order's identity and status into this bean. Item-level
 * checks go through the OrderItem list via getItems, areItemsWithOffer and hasReturnableItems.
 */
package com.evtato.ecomm.beans;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.utils.DateTimeUtil;
import com.evtato.ecomm.utils.FormatUtil;
import com.evtato.ecomm.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OrderBean extends BaseBean implements Serializable {
    /**
     * Status ids for which an invoice may be offered, filled once by the static block below with
     * packed, out for delivery, delivered and completed, the same four ids isInPositiveState
     * accepts. Shared by all instances and read only by shouldShowViewInvoice.
     */
    private static ArrayList<Integer> invoiceStatus = new ArrayList<>();

    @Expose
    @SerializedName("cancellationTime")
    private long cancellationTime;

    public long getCancellationTime() {
        return cancellationTime;
    }

    public void setCancellationTime(long cancellationTime) {
        this.cancellationTime = cancellationTime;
    }

    public OrderBean getParentOrder() {
        return parentOrder;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    /**
     * Sets parent and index together so the two stay paired; parentIndex is -1 until this runs.
     */
    public void setParentOrder(OrderBean parentOrder, int parentIndex) {
        this.parentOrder = parentOrder;
        this.parentIndex = parentIndex;
    }

    private OrderBean parentOrder;

    private int parentIndex = -1;

    @Expose
    @SerializedName("orderStatus")
    private String orderStatus;

    @Expose
    @SerializedName("orderRefundInfo")
    private OrderRefundInfo orderRefundInfo;

    public OrderRefundInfo getOrderRefundInfo() {
        return orderRefundInfo;
    }

    @Expose
    @SerializedName("invoiceURL")
    private String invoiceURL;

    public String getInvoiceURL() {
        return invoiceURL;
    }

    /**
     * ORs onOffer over all items, so one offered item is enough for true; a null or empty item
     * list gives false.
     */
    public boolean areItemsWithOffer() {
        boolean flag = false;
        if(items != null) {
            for(OrderItem orderItem : items) {
                flag = flag || orderItem.onOffer;
            }
        }
        return flag;
    }

    /**
     * Each constant's ordinal equals the int constant of the same name below:
     * ORDER_CANCELED.ordinal() is 9, and so is ORDER_CANCELED. Reordering or inserting constants
     * here breaks that match.
     */
    public enum OrderStatus {
        ORDER_INITIATED, // 0
        ORDER_PLACED, // 1
        ORDER_CONFIRMED, // 2
        ORDER_PACKED, // 3
        OUT_FOR_DELIVERY, // 4
        ORDER_DELIVERED, // 5
        ORDER_COMPLETED, // 6
        ORDER_DECLINED, // 7
        ORDER_FAILED, // 8
        ORDER_CANCELED, // 9
        ORDER_DELIVERY_FAILED, // 10
        DELIVERY_REFUSED,
        PAYMENT_RECEIVED
    }

    /**
     * Integer codes that the status predicates in this class compare against orderStatusId.
     */
    public static final int ORDER_INITIATED = 0; //ORDER_INITIATED
    public static final int ORDER_PLACED = 1; //ORDER_PLACED
    public static final int ORDER_CONFIRMED = 2; //ORDER_CONFIRMED
    public static final int ORDER_PACKED = 3; //ORDER_PACKED
    public static final int OUT_FOR_DELIVERY = 4; //OUT_FOR_DELIVERY
    public static final int ORDER_DELIVERED = 5; //ORDER_DELIVERED
    public static final int ORDER_COMPLETED = 6; //ORDER_COMPLETED
    public static final int ORDER_DECLINED = 7; //ORDER_DECLINED
    public static final int ORDER_FAILED = 8; //ORDER_FAILED
    public static final int ORDER_CANCELED = 9; //ORDER_CANCELED
    public static final int ORDER_DELIVERY_FAILED = 10; //ORDER_DELIVERY_FAILED
    public static final int ORDER_DELIVERY_REFUSED = 11; //DELIVERY_REFUSED
    public static final int ORDER_PAYMENT_RECEIVED = 12; //PAYMENT_RECEIVED

    /**
     * Return and refund codes together use 0 to 9 with no value repeated; shouldShowEstimatedDays
     * compares returnStatusId against RETURN_SUBMITTED and RETURN_PICKED.
     */
    public static final int RETURN_REQUESTED = 0; //Return Requested
    public static final int RETURN_DECLINED = 1; //Return Declined
    public static final int RETURN_PLACED = 2; //Return Placed
    public static final int RETURN_PICKED = 3; //Return Picked
    public static final int RETURN_REJECTED = 4; //Return Rejected

    public static final int RETURN_SUBMITTED = 8; //Return submitted

    public static final int REFUND_FAILED = 7; //Refund failed
    public static final int REFUND_INITIATED = 5; //Refund Initiated
    public static final int REFUND_PARTIAL = 9;
    public static final int REFUND_PROCESSED = 6; //REFUND_PROCESSED

    /**
     * Gson fills refundStatus by matching the JSON string to one of these constant names.
     */
    public enum RefundStatus {
        REFUND_INITIATED,
        REFUND_PROCESSED,
        REFUND_FAILED,
        REFUND_PARTIALLY_PROCESSED
    }

    /**
     * getValue returns a string equal to the constant's own name.
     */
    public enum ReturnRequestSource {
        BPOS("BPOS"),
        USER("USER");

        String requestedSource;
        ReturnRequestSource(String requestedSource) {
            this.requestedSource = requestedSource;
        }

        public String getValue() {
            return requestedSource;
        }
    }

    public List<OrderItem> getOrderItems() {
        return items;
    }

    public void setOrderItems(List<OrderItem> items) {
        this.items = items;
    }

    /**
     * Math.round rounds half up, so 249.5 becomes 250 and 249.49 becomes 249.
     */
    public int getTotalAmount() {
        return (int) Math.round(totalAmount);
    }

    /**
     * Returns true at the first item with at least one returnable unit and a positive
     * remaining-day count; the list must not be null. remainingDays is 0 until
     * OrderItem.setRemainingDays has run, so call that on each item first, or every item counts as
     * not returnable.
     */
    public boolean hasReturnableItems(List<OrderItem> list) {
        for (OrderItem orderItem : list) {
            if (orderItem.getReturnableNumUnits() > 0 && orderItem.getRemainingDays() > 0) {
                return true;
            }
        }
        return false;
    }

    @Expose
    @SerializedName("totalSavings")
    private Double totalSavings;

    @Expose
    @SerializedName("orderId")
    private String orderId;

    /**
     * A primitive, so a missing key leaves 0.0 rather than null.
     */
    @Expose
    @SerializedName("totalAmount")
    private double totalAmount;

    @Expose
    @SerializedName("orderDate")
    private String orderDate;

    @Expose
    @SerializedName("createdTimestamp")
    private Integer createdTimestamp;

    /**
     * Stays null when the key is absent; getItems hides that, getOrderItems does not.
     */
    @Expose
    @SerializedName("items")
    private List<OrderItem> items = null;

    @Expose
    @SerializedName("ritems")
    private List<ReturnableOrderItem> ritems = null;

    @Expose
    @SerializedName("displayId")
    private String displayId;

    /**
     * -1 matches no status code, so the predicates all return false before decoding.
     */
    @Expose
    @SerializedName("orderStatusId")
    private int orderStatusId = -1;

    @Expose
    @SerializedName("storeId")
    private int storeId;

    @Expose
    @SerializedName("storeName")
    private String storeName;

    @Expose
    @SerializedName("estimatedRefundAmount")
    private Double estimatedRefundAmount;

    @Expose
    @SerializedName("paymentMode")
    private String paymentMode;

    @Expose
    @SerializedName("paymentStatus")
    private String paymentStatus;

    @Expose
    @SerializedName("containerId")
    private String containerId;

    @Expose
    @SerializedName("deliveredAt")
    private Address deliveredAt;

    @Expose
    @SerializedName("deliveryDate")
    private String deliveryDate;

    @Expose
    @SerializedName("expectedDeliveryDate")
    private String expectedDeliveryDate;

    @Expose
    @SerializedName("deliveryCharges")
    private String deliveryCharges;

    @SerializedName("deliveryAmount")
    private Double orderDeliveryAmount;

    @Expose
    @SerializedName("deliveryPartner")
    private DeliveryPartner deliveryPartner;

    /**
     * Length of the return window in days, used by daysRemainingForReturn; the JSON key differs
     * from the field name.
     */
    @Expose
    @SerializedName("maxReturnByDays")
    private int maxReturnDays;

    @SerializedName("totalPrice")
    private Double totalPrice;

    @SerializedName("totalEffectiveWeight")
    private double totalEffectiveWeight;

    @Expose
    @SerializedName("totalCashBack")
    private Double totalCashBack;

    @SerializedName("totalMrp")
    private Double totalMrp;

    @SerializedName("totalDiscount")
    private Double totalDiscount;

    @Expose
    @SerializedName("transactions")
    private List<PaymentInfo> transactions;

    /**
     * True only for packed (3) and out for delivery (4).
     */
    public boolean inTransit() {
        return orderStatusId == OUT_FOR_DELIVERY || orderStatusId == ORDER_PACKED;
    }

    /**
     * Accepts codes 3 to 6: packed, out for delivery, delivered and completed.
     */
    public boolean isInPositiveState() {
        return orderStatusId == OUT_FOR_DELIVERY || orderStatusId == ORDER_PACKED
                || orderStatusId == ORDER_DELIVERED
                || orderStatusId == ORDER_COMPLETED;
    }

    /**
     * Only confirmed (2) counts; placed and packed orders do not.
     */
    public boolean isCancellableState() {
        return orderStatusId == ORDER_CONFIRMED;
    }

    /**
     * Delivered (5) or completed (6).
     */
    public boolean isInReviewState() {
        return orderStatusId == ORDER_DELIVERED
                || orderStatusId == ORDER_COMPLETED;
    }

    /**
     * True for every code except completed (6), declined (7), failed (8) and canceled (9); false
     * for the initial -1.
     */
    public boolean shouldShowTimeline() {
        return orderStatusId == ORDER_INITIATED
                || orderStatusId == ORDER_PLACED
                || orderStatusId == ORDER_CONFIRMED
                || orderStatusId == ORDER_PACKED
                || orderStatusId == OUT_FOR_DELIVERY
                || orderStatusId == ORDER_DELIVERED
                || orderStatusId == ORDER_DELIVERY_FAILED
                || orderStatusId == ORDER_DELIVERY_REFUSED
                || orderStatusId == ORDER_PAYMENT_RECEIVED;
    }

    /**
     * Parses orderDate with milliseconds and a numeric zone offset; whatever DateTimeUtil returns
     * for a null or mismatched string is passed through.
     */
    public Date convertOrderDate() {
        return DateTimeUtil.dateFromString(orderDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    }

    /**
     * Parses deliveryDate in the UTC format, passes it with 1 to getCalculatedDate, and subtracts
     * daysFromDate of that result from maxReturnDays. With maxReturnDays 7 and daysFromDate giving
     * 3, the result is 4. Returns 0 if the date is missing or any step yields null, and goes
     * negative once the window has passed.
     */
    public int daysRemainingForReturn() {
        if (deliveryDate != null) {
            Date orderDate = DateTimeUtil.dateFromString(deliveryDate, DateTimeUtil.DateFormat.UTC.getValue());
            if (orderDate != null) {
                Date calculatedDate = DateTimeUtil.getCalculatedDate(orderDate, 1);
                if (calculatedDate != null) {
                    return (maxReturnDays - DateTimeUtil.daysFromDate(calculatedDate));
                }
            }
        }
        return 0;
    }

    /**
     * With no refund status yet, the return status decides, and submitted (8) or picked (3) give
     * true. Once a refund status exists, only REFUND_INITIATED gives true. Both null gives false.
     */
    public boolean shouldShowEstimatedDays() {
        // returnStatusId is checked non-null before the comparisons unbox it.
        if(refundStatus == null && returnStatusId != null) {
            return returnStatusId == RETURN_SUBMITTED || returnStatusId == RETURN_PICKED ;
        }
        if(refundStatus == RefundStatus.REFUND_INITIATED) {
            return true;
        }
        return false;
    }

    @Expose
    @SerializedName("returnStatus")
    private String returnStatus;

    @Expose
    @SerializedName("returnInitiatedDate")
    private String returnInitiatedDate;

    @Expose
    @SerializedName("returnStatusId")
    private Integer returnStatusId;

    @Expose
    @SerializedName("returnId")
    private String returnId;

    @Expose
    @SerializedName("returnDisplayId")
    private String returnDisplayId;

    @Expose
    @SerializedName("refundStatus")
    private RefundStatus refundStatus;

    /**
     * Kept as the server sends it, paise included; getTotalRefundAmount rounds it to whole units.
     */
    @Expose
    @SerializedName("totalRefundAmount")
    private Double totalRefundAmount;

    @Expose
    @SerializedName("partialReturn")
    private Boolean partialReturn;

    /**
     * Star ratings keyed by item id; may be null until setItemRating creates it.
     */
    @Expose
    @SerializedName("itemWiseRating")
    private HashMap<String, Integer> itemWiseRating;

    @Expose
    @SerializedName("rating")
    private int rating;

    @Expose
    @SerializedName("requestSource")
    private String requestSource;

    @Expose
    @SerializedName("returnReasonDescWhenOther")
    private String returnReasonDescWhenOther;

    @Expose
    @SerializedName("returnReason")
    private String returnReason;

    @Expose
    @SerializedName("transactionDate")
    private String transactionDate;

    @Expose
    @SerializedName("transactionId")
    private String transactionId;

    private String itemName;

    private String storePhoneNo;

    /**
     * Has no JSON key; set through setReturnRequested or copyNewSubOrderState.
     */
    private boolean returnRequested;

    /**
     * Child orders of the same type; each may be linked back through setParentOrder.
     */
    @Expose
    @SerializedName("subOrders")
    private List<OrderBean> subOrders = null;

    static {
        invoiceStatus.add(OrderBean.OUT_FOR_DELIVERY);
        invoiceStatus.add(OrderBean.ORDER_PACKED);
        invoiceStatus.add(OrderBean.ORDER_DELIVERED);
        invoiceStatus.add(OrderBean.ORDER_COMPLETED);
    }

    /**
     * contains boxes orderStatusId to Integer and matches by value; the invoice link must also be
     * non-null and non-empty.
     */
    public boolean shouldShowViewInvoice() {
        return invoiceStatus.contains(orderStatusId) && !TextUtils.isEmpty(getInvoiceURL());
    }

    /**
     * A null list yields a fresh empty list on each call, so items added to it are not kept in the
     * bean.
     */
    public List<OrderItem> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * Returns 0 when no ratings exist or the id has none.
     */
    public int getItemRating(String productItemId) {
        if (this.itemWiseRating != null) {
            if (itemWiseRating.containsKey(productItemId))
                return itemWiseRating.get(productItemId);
        }
        return 0;
    }

    /**
     * Creates the map on first use even if the id is then rejected. A null or empty id is ignored,
     * and a repeated id overwrites the earlier rating.
     */
    public void setItemRating(String productItemId, int rating) {
        if (itemWiseRating == null)
            itemWiseRating = new HashMap<>();
        if (!TextUtils.isEmpty(productItemId))
            itemWiseRating.put(productItemId, rating);
    }

    /**
     * -1 marks a missing amount, so callers can tell it apart from a real zero refund.
     */
    public int getTotalRefundAmount() {
        return totalRefundAmount  == null ? -1 : (int) Math.round(totalRefundAmount);
    }

    public void setTotalRefundAmount(Double totalRefundAmount) {
        // A null argument leaves the current value as it is. For example, 149.5 is read back as 150.
        if (totalRefundAmount != null) {
            this.totalRefundAmount = totalRefundAmount;
        }
    }

    /**
     * When transactions is non-empty, the label comes only from them: each non-null gateway name
     * is title-cased and joined with commas, so two named transactions give "A,B". If every name
     * is null, the result is empty and paymentMode is not consulted. paymentMode is used only for
     * a null or empty list, and a null there gives an empty string.
     */
    public String getPaymentMode() {
        if(transactions != null && transactions.size()>0) {
            StringBuilder sb = new StringBuilder();
            for (final PaymentInfo paymentInfo : transactions) {
                if (paymentInfo.getPgname() != null) {
                    sb.append(StringUtil.toTitleCase(paymentInfo.getPgname())).append(",");
                }
            }
            // drop the trailing separator
            return sb.length() > 0 ? sb.toString().substring(0, sb.length() - 1) : "";
        }
        return paymentMode != null ? StringUtil.toTitleCase(paymentMode) : "";
    }

    public Address getDeliveredAt(){
        return deliveredAt;
    }

    public String getDeliveryCharges(){
        return deliveryCharges;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    /**
     * Returns null once the order is canceled, has failed delivery, or is delivered or completed;
     * otherwise the stored estimate, even if null.
     */
    public String getExpectedDeliveryDate() {
        if (orderStatusId == ORDER_CANCELED || orderStatusId == ORDER_DELIVERY_FAILED ||
                orderStatusId == ORDER_DELIVERED || orderStatusId == ORDER_COMPLETED) {
            return null;
        }
        return expectedDeliveryDate;
    }

    public DeliveryPartner getDeliveryPartner() {
        return deliveryPartner;
    }

    public String getReturnInitiatedDate() {
        return returnInitiatedDate;
    }

    public void setReturnInitiatedDate(String returnInitiatedDate) {
        this.returnInitiatedDate = returnInitiatedDate;
    }

    public List<ReturnableOrderItem> getRitems() {
        return ritems;
    }

    public void setRitems(List<ReturnableOrderItem> items) {
        this.ritems = items;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getOrderStatusId() {
        return orderStatusId;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getItemName() {
        return itemName;
    }

    public String getReturnDisplayId() {
        return returnDisplayId;
    }

    public void setReturnDisplayId(String returnDisplayId) {
        this.returnDisplayId = returnDisplayId;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public Integer getReturnStatusId() {
        return returnStatusId;
    }

    public boolean isReturnRequested() {
        return returnRequested;
    }

    public RefundStatus getRefundStatus() {
        return refundStatus;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public String getReturnReasonDescWhenOther() {
        return returnReasonDescWhenOther;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReturnRequested(boolean returnRequested) {
        this.returnRequested = returnRequested;
    }

    public void setOrderStatusId(int orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public List<OrderBean> getSubOrders() {
        return subOrders;
    }

    public void setSubOrders(List<OrderBean> subOrders) {
        this.subOrders = subOrders;
    }

    /**
     * Rounded to whole units, so 39.6 becomes "40"; null when the amount is absent.
     */
    public String getDeliveryAmount() {
        return this.orderDeliveryAmount != null ? String.valueOf(Math.round(orderDeliveryAmount)) : null;
    }

    public void setRefundStatus(RefundStatus refundStatus) {
        this.refundStatus = refundStatus;
    }

    /**
     * Copies only the id, display id, status text, status id, return-requested flag and parent
     * link; this bean's items, amounts and dates stay as they were.
     */
    public void copyNewSubOrderState(OrderBean subOrder) {
        setOrderId(subOrder.getOrderId());
        setDisplayId(subOrder.getDisplayId());
        setOrderStatus(subOrder.getOrderStatus());
        setOrderStatusId(subOrder.getOrderStatusId());
        setReturnRequested(subOrder.isReturnRequested());
        setParentOrder(subOrder.getParentOrder(), subOrder.getParentIndex());
    }

    public String getContainerId() {
        return containerId;
    }

    /**
     * Returns the value it assigns.
     */
    public String setContainerId(String containerId) {
        return this.containerId = containerId;
    }

    public String getTotalEffectiveWeight() {
        return FormatUtil.getFormattedWeight(totalEffectiveWeight);
    }

    /**
     * Null for a missing, zero or negative cashback; 12.4 gives "12".
     */
    public String getTotalCashBack() {
        return totalCashBack != null && totalCashBack > 0 ? String.valueOf(Math.round(totalCashBack)) : null;
    }

    public String getTotalMrp() {
        return totalMrp != null ? String.valueOf(Math.round(totalMrp)) : null;
    }

    /**
     * Not rounded, unlike the other totals: 10.0 gives "10.0".
     */
    public String getTotalDiscount() {
        return totalDiscount !=null ? String.valueOf(totalDiscount) : null;
    }

    /**
     * Same rule as getTotalCashBack: null unless positive, otherwise rounded.
     */
    public String getTotalSavings() {
        return totalSavings != null && totalSavings > 0 ? String.valueOf(Math.round(totalSavings)) : null;
    }

    public String getTotalPrice() {
        return totalPrice != null ? String.valueOf(Math.round(totalPrice)) : null;
    }

    /**
     * This totalRefundAmount is returned as it is, unlike the order's own getTotalRefundAmount,
     * which rounds.
     */
    public class OrderRefundInfo implements Serializable {
        public double getTotalRefundAmount() {
            return totalRefundAmount;
        }

        /**
         * A primitive, so a missing key leaves 0.0. This is a non-static inner class, so each
         * instance keeps a reference to its enclosing OrderBean.
         */
        private double totalRefundAmount;
    }

    /**
     * Sums marketRetailPrice times units over getItems, so a null item list gives 0; items at
     * 100×2 and 50×1 give 250.
     */
    private int calculateMRP() {
        int mrp = 0;
        for (final OrderItem orderItem : getItems()) {
            mrp = mrp + orderItem.totalMarketSoldPrice();
        }
        return mrp;
    }

    public Double getEstimatedRefundAmount() {
        return estimatedRefundAmount;
    }

    public void setEstimatedRefundAmount(Double estimatedRefundAmount) {
        this.estimatedRefundAmount = estimatedRefundAmount;
    }
}
