/*
 * Turns order, return and refund status codes into localized text, color resource ids and colored
 * spans, and summarizes lists of orders. It also picks store-type logos and map pins, preferring
 * downloaded images and falling back to bundled drawables. It decides whether to start the
 * store-type resource download, plays a sound resource and builds rounded, outlined drawables.
 * Status lookups use maps filled in static blocks or switches, with INVALID_ID marking a missing
 * entry so public methods can return a caller default or an empty string.
 */
package com.evtato.ecomm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.ixroro.orderme.R;
import com.evtato.ecomm.beans.OrderBean;
import com.evtato.ecomm.ui.tasks.storeinfo.StoreTypeResourcePreferences;
import com.evtato.ecomm.ui.tasks.storeinfo.StoreTypeResourcesDownloaderIntentService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourcesUtils {

    /**
     * Only static members are used; the private constructor blocks instantiation.
     */
    private ResourcesUtils() {

    }

    /**
     * Admin downloads always start; otherwise shouldDownloadStoreTypeResources decides. The return
     * value is the started service object, or null when nothing was started.
     */
    public static StoreTypeResourcesDownloaderIntentService startDownloadingStoreTypeResources(Context context, boolean downloadForAdmin, boolean ignoreDownloadTime) {
        StoreTypeResourcesDownloaderIntentService resourcesDownloaderIntent = null;
        if (downloadForAdmin) {
            resourcesDownloaderIntent = new StoreTypeResourcesDownloaderIntentService();
            resourcesDownloaderIntent.executeDownloading();
        } else {
            boolean shouldStartDownloading = shouldDownloadStoreTypeResources(ignoreDownloadTime);
            if (shouldStartDownloading) {
                resourcesDownloaderIntent = new StoreTypeResourcesDownloaderIntentService();
                resourcesDownloaderIntent.executeDownloading();
            }
        }
        return resourcesDownloaderIntent;
    }

    /**
     * Returns false while the stored status is DOWNLOAD_IN_PROGRESS.
     */
    private static boolean shouldDownloadStoreTypeResources(boolean ignoreDownloadStatus) {
        boolean shouldStartDownloading = true;
        // An in-progress status wins over every other check, so a second download is never started
        // while one is running.
        boolean downloadInProgress = new StoreTypeResourcePreferences().getDownloadStatus() == StoreTypeResourcesDownloaderIntentService.StoreTypeResourcesStatus.DOWNLOAD_IN_PROGRESS;
        if (downloadInProgress) {
            return false;
        }

        // check whether the resources are not downloaded yet.
        boolean notDownloaded = new StoreTypeResourcePreferences().getDownloadStatus() != StoreTypeResourcesDownloaderIntentService.StoreTypeResourcesStatus.DOWNLOADED;
        // With the flag set, notDownloaded is forced false, so the check at the end cannot block
        // and the result is true.
        if (ignoreDownloadStatus) {
            notDownloaded = false;
        }

        boolean staleData = false;
        Date downloadTimeStamp = new StoreTypeResourcePreferences().getDownloadTimeStamp();
        if (downloadTimeStamp != null) {
            // Stored time minus now; it is zero or negative once the stored time is reached. For
            // example, a stored 10:00 read at 10:05 gives a negative difference and staleData
            // becomes true.
            long difference = downloadTimeStamp.getTime() - new Date().getTime();
            if (difference <= 0) staleData = true;
        }
        // Downloading is skipped only when the timestamp has been reached and the status is not
        // DOWNLOADED; every other case, including a missing timestamp, returns true.
        if (staleData && notDownloaded) {
            shouldStartDownloading = false;
        }
        return shouldStartDownloading;
    }

    public static void scheduleTimerToSyncStoreTypeResources(Context context) {
    }

    public static void play(Context context, int resource) {
        MediaPlayer mPlayer2 = MediaPlayer.create(context, resource);
        // MediaPlayer.create returns null when the resource cannot be prepared, and then nothing
        // is played.
        if (mPlayer2 != null) {
            // The player is not kept anywhere, so releasing it on completion is the only cleanup;
            // it cannot be stopped early from here.
            mPlayer2.setOnCompletionListener(mp -> mp.release());
            mPlayer2.start();
        }
    }

    /**
     * Keys are return-status codes; codes 5 to 7 and 9 reuse the refund strings.
     */
    private static Map<Integer, Integer> orderReturnStatusToStringMapping = new HashMap<>();
    private static Map<OrderBean.RefundStatus, Integer> orderRefundStatusToStringMapping;
    /**
     * Results are compared as unboxed ints, so checks against this sentinel are numeric, not
     * identity checks.
     */
    private final static Integer INVALID_ID = -1;

    static {
        orderReturnStatusToStringMapping.put(2, R.string.return_placed);
        orderReturnStatusToStringMapping.put(1, R.string.return_declined);
        orderReturnStatusToStringMapping.put(3, R.string.return_picked);
        orderReturnStatusToStringMapping.put(0, R.string.return_requested);
        orderReturnStatusToStringMapping.put(4, R.string.return_rejected);
        orderReturnStatusToStringMapping.put(8, R.string.return_submitted);
        orderReturnStatusToStringMapping.put(7, R.string.refund_failed);
        orderReturnStatusToStringMapping.put(6, R.string.refund_processed);
        orderReturnStatusToStringMapping.put(5, R.string.refund_initiated);
        orderReturnStatusToStringMapping.put(9, R.string.refund_partial);
    }

    private static int returnStringId(Integer orderStatus) {
        int stringId;
        // A null code is not a key in this map, so it yields INVALID_ID instead of throwing.
        if (orderReturnStatusToStringMapping.containsKey(orderStatus)) {
            stringId = orderReturnStatusToStringMapping.get(orderStatus);
        } else {
            stringId = INVALID_ID;
        }
        return stringId;
    }

    static {
        orderRefundStatusToStringMapping = new HashMap<>();
        orderRefundStatusToStringMapping.put(OrderBean.RefundStatus.REFUND_PROCESSED, R.string.refund_processed);
        orderRefundStatusToStringMapping.put(OrderBean.RefundStatus.REFUND_INITIATED, R.string.refund_initiated);
        orderRefundStatusToStringMapping.put(OrderBean.RefundStatus.REFUND_FAILED, R.string.refund_failed);
        orderRefundStatusToStringMapping.put(OrderBean.RefundStatus.REFUND_PARTIALLY_PROCESSED, R.string.refund_partial);
    }

    private static int refundStringId(OrderBean.RefundStatus orderStatus) {
        int stringId;
        if (orderRefundStatusToStringMapping.containsKey(orderStatus)) {
            stringId = orderRefundStatusToStringMapping.get(orderStatus);
        } else {
            stringId = INVALID_ID;
        }
        return stringId;
    }

    public static String getReturnString(Context context, Integer orderStatus, String defaultScreenString) {
        int stringId = returnStringId(orderStatus);
        // An unmapped code returns the caller's default; for example, code 10 has no return entry,
        // so defaultScreenString comes back.
        return stringId != INVALID_ID ? context.getResources().getString(stringId) : defaultScreenString;
    }

    public static String getRefundString(Context context, OrderBean.RefundStatus orderStatus) {
        int stringId = refundStringId(orderStatus);
        // Unmapped or null refund statuses give an empty string, not a default.
        return stringId != INVALID_ID ? context.getResources().getString(stringId) : "";
    }


    /**
     * Codes 0 to 12 map to the same string resources that the enum overload of orderStringId uses,
     * so the two must be updated together.
     */
    private static Map<Integer, Integer> ORDER_STATUS_ENUM_TEXTS;

    static {
        ORDER_STATUS_ENUM_TEXTS = new HashMap<>();
        ORDER_STATUS_ENUM_TEXTS.put(0, R.string.order_status_ORDER_INITIATED);
        ORDER_STATUS_ENUM_TEXTS.put(1, R.string.order_status_ORDER_PLACED);
        ORDER_STATUS_ENUM_TEXTS.put(2, R.string.order_status_ORDER_CONFIRMED);
        ORDER_STATUS_ENUM_TEXTS.put(3, R.string.order_status_ORDER_PACKED);
        ORDER_STATUS_ENUM_TEXTS.put(4, R.string.order_status_OUT_FOR_DELIVERY);
        ORDER_STATUS_ENUM_TEXTS.put(5, R.string.order_status_ORDER_DELIVERED);
        ORDER_STATUS_ENUM_TEXTS.put(6, R.string.order_status_ORDER_COMPLETED);
        ORDER_STATUS_ENUM_TEXTS.put(7, R.string.order_status_ORDER_DECLINED);
        ORDER_STATUS_ENUM_TEXTS.put(8, R.string.order_status_ORDER_FAILED);
        ORDER_STATUS_ENUM_TEXTS.put(9, R.string.order_status_ORDER_CANCELED);
        ORDER_STATUS_ENUM_TEXTS.put(10, R.string.order_status_ORDER_DELIVERY_FAILED);
        ORDER_STATUS_ENUM_TEXTS.put(11, R.string.order_status_ORDER_DELIVERY_REFUSED);
        ORDER_STATUS_ENUM_TEXTS.put(12, R.string.order_status_ORDER_PAYMENT_RECEIVED);
    }

    private static int orderStringId(Integer orderStatus) {
        int stringId;
        if (ORDER_STATUS_ENUM_TEXTS.containsKey(orderStatus)) {
            stringId = ORDER_STATUS_ENUM_TEXTS.get(orderStatus);
        } else {
            stringId = INVALID_ID;
        }
        return stringId;
    }

    public static String getOrderStatusString(Context context, Integer orderStatus, String defaultScreenString) {
        int stringId = orderStringId(orderStatus);
        return stringId != INVALID_ID ? context.getResources().getString(stringId) : defaultScreenString;
    }


    public static SpannableString getSpannedOrderStatusString(Context context, Integer orderStatus, String defaultScreenString) {
        SpannableString spannedString;
        String statusString = getOrderStatusString(context, orderStatus, defaultScreenString);
        // The color comes from statusColor even when the text fell back to the default.
        // orderStatus is unboxed for statusColor, so it must not be null.
        spannedString = getSpannedString(ContextCompat.getColor(context, statusColor(orderStatus)), statusString);
        return spannedString;
    }

    /**
     * Returns the text shared by all orders with a known status, or null. Orders whose status has
     * no string are skipped until a known status is seen. For example, [1, 1] gives the text for
     * 1, [99, 1] also gives the text for 1, and [1, 2] or [1, 99] give null. An empty or null list
     * gives null.
     */
    public static String getContainerOrderStatusString(Context context, List<OrderBean> orders) {
        String status = null;
        int prevStatus = -1;
        if (orders != null && orders.size() > 0) {
            for (OrderBean orderBean : orders) {
                // Before the first known status, prevStatus is still -1, so any order passes this
                // check.
                if (orderBean.getOrderStatusId() == prevStatus || prevStatus == -1) {
                    //do nothing
                } else {
                    status = null;
                    break;
                }

                int stringId = orderStringId(orderBean.getOrderStatusId());
                if (stringId != INVALID_ID) {
                    status = context.getResources().getString(stringId);
                    prevStatus = orderBean.getOrderStatusId();
                }
            }
        }
        return status;
    }

    public static SpannableString getContainerOrderDetailedString(Context context, List<OrderBean> orders) {
        Map<Integer, Integer> statsCount = new HashMap<>();
        SpannableString spannedString = null;
        if (orders != null && orders.size() > 0) {
            for (OrderBean orderBean : orders) {
                Integer orderStatusId = orderBean.getOrderStatusId();
                // Counts start at 0 and are pre-incremented, so the first order with a status
                // stores 1.
                Integer count = 0;
                if (statsCount.containsKey(orderStatusId)) {
                    count = statsCount.get(orderStatusId);
                }
                if (count != null) {
                    statsCount.put(orderStatusId, ++count);
                }
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int i = 0;
            // Segments follow HashMap iteration order, not the order of the list. For example, two
            // orders with code 1 and one with code 2 give "2 <text for 1>" and "1 <text for 2>",
            // joined by a bare comma, each in that status's color.
            for (Map.Entry<Integer, Integer> entry : statsCount.entrySet()) {
                if (i > 0) {
                    builder.append(",");
                }
                SpannableStringBuilder spannableItem = new SpannableStringBuilder();
                spannableItem.append(String.valueOf(entry.getValue()));
                spannableItem.append(" ");
                // An unmapped code gives an empty label, so its segment is just the count and a
                // space.
                String status = getOrderStatusString(context, entry.getKey(), "");
                spannableItem.append(status);
                SpannableString colorSpannedString = getSpannedString(ContextCompat.getColor(context, statusColor(entry.getKey())), spannableItem.toString());

                builder.append(colorSpannedString);
                i++;
            }

            // Stays null for a null or empty list.
            spannedString = SpannableString.valueOf(builder);
        }
        return spannedString;
    }

    private static SpannableString getSpannedString(int color, String statusString) {
        SpannableString spannedString = new SpannableString(statusString);
        ForegroundColorSpan fcs = new ForegroundColorSpan(color);
        // The span covers the whole text and is exclusive at both ends, so text inserted at either
        // edge is not colored.
        spannedString.setSpan(fcs, 0, spannedString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannedString;
    }

    /**
     * Returns a color resource id, not a color value; callers turn it into a color with
     * ContextCompat.getColor. Codes 0, 1, 4, 10, 11 and any unknown code fall to the placed color.
     */
    public static int statusColor(int orderStatus) {
        int colorId = -1;
        switch (orderStatus) {
            case 2:     //confirmed
            case 12:    //payment received
                colorId = R.color.order_confirmed_color;
                break;
            case 3:
                colorId = R.color.order_picked_color;
                break;
            case 5:
            case 6:
                colorId = R.color.order_delivered_color;
                break;
            case 8:
            case 9:
                colorId = R.color.order_failed_color;
                break;
            case 7:
                colorId = R.color.order_declined_color;
                break;
            default:
                //placed
                colorId = R.color.order_placed_color;
                break;
        }
        return colorId;
    }

    /**
     * Groups codes exactly as statusColor does, but returns the secondary resources; the two
     * switches must stay in step.
     */
    public static int statusSecondaryColor(int orderStatus) {
        int colorId = -1;
        switch (orderStatus) {
            case 2:     //confirmed
            case 12:    //payment received
                colorId = R.color.order_confirmed_color_secondary;
                break;
            case 3:
                colorId = R.color.order_picked_color_secondary;
                break;
            case 5:
            case 6:
                colorId = R.color.order_delivered_color_secondary;
                break;
            case 8:
            case 9:
                colorId = R.color.order_failed_color_secondary;
                break;
            case 7:
                colorId = R.color.order_declined_color_secondary;
                break;
            default:
                //placed
                colorId = R.color.order_placed_color_secondary;
                break;
        }
        return colorId;
    }

    public static String getOrderStatusString(Context context, OrderBean.OrderStatus orderStatus, String defaultScreenString) {
        // A null enum makes the switch in orderStringId throw a NullPointerException, so
        // orderStatus must not be null.
        int stringId = orderStringId(orderStatus);
        return stringId != INVALID_ID ? context.getResources().getString(stringId) : defaultScreenString;
    }

    private static Integer orderStringId(OrderBean.OrderStatus orderStatus) {
        int stringId;
        switch (orderStatus) {
            case ORDER_INITIATED:
                stringId =R.string.order_status_ORDER_INITIATED;
                break;
            case ORDER_PLACED:
                stringId = R.string.order_status_ORDER_PLACED;
                break;
            case ORDER_CONFIRMED:
                stringId =R.string.order_status_ORDER_CONFIRMED;
                break;
            case ORDER_PACKED:
                stringId =R.string.order_status_ORDER_PACKED;
                break;
            case OUT_FOR_DELIVERY:
                stringId =R.string.order_status_OUT_FOR_DELIVERY;
                break;
            case ORDER_DELIVERED:
                stringId =R.string.order_status_ORDER_DELIVERED;
                break;
            case ORDER_COMPLETED:
                stringId =R.string.order_status_ORDER_COMPLETED;
                break;
            case ORDER_DECLINED:
                stringId =R.string.order_status_ORDER_DECLINED;
                break;
            case ORDER_FAILED:
                stringId =R.string.order_status_ORDER_FAILED;
                break;
            case ORDER_CANCELED:
                stringId =R.string.order_status_ORDER_CANCELED;
                break;
            case ORDER_DELIVERY_FAILED:
                stringId =R.string.order_status_ORDER_DELIVERY_FAILED;
                break;
            case DELIVERY_REFUSED:
                stringId =R.string.order_status_ORDER_DELIVERY_REFUSED;
                break;
            case PAYMENT_RECEIVED:
                stringId =R.string.order_status_ORDER_PAYMENT_RECEIVED;
                break;
            // Any constant not listed above yields INVALID_ID, so the caller returns its default.
            default:
                stringId  = INVALID_ID;
        }
        return stringId;
    }

    public static Bitmap logoForStorType(Context context, String storType) {
        BitmapHelper bitmapHelper = new BitmapHelper();
        String directoryName = StringUtil.directoryNameFromStoreName(storType);
        // First tries a downloaded image named by logo_name in the directory derived from the
        // store type; the bundled thumbnail is used only when that lookup returns null.
        Bitmap logo = bitmapHelper.getBitmap(context, directoryName, context.getString(R.string.logo_name));
        if (logo == null) {
            //get from the drawable section
            int mapPinId = imageIdForStoreType(storType);
            logo = BitmapFactory.decodeResource(context.getResources(), mapPinId);
        }
        return logo;
    }

    public static int imageIdForStoreType(String storType) {
        Log.e("efere","imageIdForStoreType: "+storType);
        // Matching ignores case, and unrecognized types get the kirana thumbnail. A null storType
        // throws before any match.
        if (storType.equalsIgnoreCase("BB")) {
            return R.drawable.thumb_big_bazar_store;
        } else if (storType.equalsIgnoreCase("DMART")) {
            return R.drawable.thumb_dmart_store;
        } else if (storType.equalsIgnoreCase("kirana")) {
            return R.drawable.thumb_kirana_store;
        } else if (storType.toLowerCase().equalsIgnoreCase("prakriti organic".toLowerCase())) {
            return R.drawable.thumb_prakriti_store;
        } else if (storType.toLowerCase().equalsIgnoreCase("PPWH".toLowerCase())) {
            return R.drawable.thumb_paridhan_store;
        }else if (storType.toLowerCase().equalsIgnoreCase("PWH".toLowerCase())) {
            return R.drawable.thumb_central_store;
        } else if (storType.equalsIgnoreCase("patanjali") || storType.equalsIgnoreCase("AK")||storType.equalsIgnoreCase("CK")||storType.equalsIgnoreCase("MS")||storType.equalsIgnoreCase("PMS")) {
            return R.drawable.thumb_patanjali_store;
        } else {
            return R.drawable.thumb_kirana_store;
        }
    }

    public static Bitmap mapPinForStoreType(Context context, String storType, boolean isActive) {
        // The downloaded pin's file name depends on isActive, so active and inactive pins are
        // looked up separately.
        final String fileName = isActive ? context.getString(R.string.active_map_pin_name) : context.getString(R.string.inactive_map_pin_name);
        BitmapHelper bitmapHelper = new BitmapHelper();
        String directoryName = StringUtil.directoryNameFromStoreName(storType);
        Bitmap pin = bitmapHelper.getBitmap(context, directoryName, fileName);
        if (pin == null) {
            //get from the drawable section
            int mapPinId = mapPinFor(storType, isActive);
            pin = BitmapFactory.decodeResource(context.getResources(), mapPinId);
        }
        return pin;
    }

    /**
     * Mirrors imageIdForStoreType but has no PPWH or PWH branch, so those types get kirana pins
     * here. Patanjali-group types use the generic location pins.
     */
    public static int mapPinFor(String storType, boolean isActive) {
        int result;
        if (storType.equalsIgnoreCase("BB")) {
            if (isActive) {
                result = R.drawable.ic_map_pin_big_bazar_active;
            } else {
                result = R.drawable.ic_map_pin_big_bazar_inactive;
            }
        } else if (storType.equalsIgnoreCase("DMART")) {
            if (isActive) {
                result = R.drawable.ic_map_pin_dmart_active;
            } else {
                result = R.drawable.ic_map_pin_dmart_inactive;
            }
        } else if (storType.equalsIgnoreCase("kirana")) {
            if (isActive) {
                result = R.drawable.ic_map_pin_kirana_active;
            } else {
                result = R.drawable.ic_map_pin_kirana_inactive;
            }
        } else if (storType.toLowerCase().equalsIgnoreCase("prakriti organic".toLowerCase())) {
            if (isActive) {
                result = R.drawable.ic_map_pin_prakriti_active;
            } else {
                result = R.drawable.ic_map_pin_prakriti_inactive;
            }
        } else if (storType.equalsIgnoreCase("patanjali") || storType.equalsIgnoreCase("AK")||storType.equalsIgnoreCase("CK")||storType.equalsIgnoreCase("MS")||storType.equalsIgnoreCase("PMS")) {
            if (isActive) {
                result = R.drawable.ic_map_location_active;
            } else {
                result = R.drawable.ic_map_location_inactive;
            }
        } else {
            if (isActive) {
                result = R.drawable.ic_map_pin_kirana_active;
            } else {
                result = R.drawable.ic_map_pin_kirana_inactive;
            }
        }
        return result;
    }

    /**
     * colorFill and colorStroke are color values, not resource ids. widthPx and cornerRadiusPx are
     * in pixels and are applied as given.
     */
    public static Drawable getDrawableDrawable(int colorFill, int colorStroke, int widthPx, int cornerRadiusPx) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(colorFill);
        gd.setCornerRadius(cornerRadiusPx);
        gd.setStroke(widthPx, colorStroke);
        return gd;
    }
}
