/*
 * Reports three shopping events to the Smartech SDK: product view, add to cart and remove from
 * cart. Each method copies its arguments into a new HashMap under fixed attribute keys, adds
 * currency "INR" and source "App", and passes the map with an event name to trackEvent. The
 * methods share no state, so each call is independent.
 */
package com.evtato.ecomm.utils.netCore;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.pritanor.android.Smartech;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class NetCoreUtils {
    /**
     * prid is stored as a boxed Integer and the other values as the strings passed; null arguments
     * go into the map as null since HashMap accepts them.
     */
    public static void trackProductView(FragmentActivity activity, int prid, String name, String image,
                                        String mrp, String price, String description, String weight, String subcategory,
                                        String category, String product_url) {
        Map<String, Object> PVAttrbMap = new HashMap<>();
        // The keys are the attribute names the SDK receives, so renaming one changes the reported
        // data.
        PVAttrbMap.put("prid", prid);
        PVAttrbMap.put("name", name);
        PVAttrbMap.put("product_url", product_url);
        PVAttrbMap.put("image", image);
        PVAttrbMap.put("category", category);
        PVAttrbMap.put("subcategory", subcategory);
        PVAttrbMap.put("description", description);
        PVAttrbMap.put("weight", weight);
        PVAttrbMap.put("mrp", mrp);
        PVAttrbMap.put("price", price);
        // Currency is fixed to INR whatever the price strings hold.
        PVAttrbMap.put("currency", "INR");
        PVAttrbMap.put("source", "App");
        // A new WeakReference to the activity is built for each event before getInstance is
        // called.
        Smartech.getInstance(new WeakReference<>(activity)).trackEvent("Product View", PVAttrbMap);
    }

    /**
     * Takes the same parameters and sets the same keys as trackRemoveToCart; only the event name
     * differs, so the two lists must change together.
     */
    public static void trackAddToCart(Context context, int prid, String name, String image, String mrp, String price,
                                      String description, String weight, String subcategory, String category,
                                      String product_url, String prqt, String subtotal, String total, String total_items,
                                      String productColor, String productSize, String productVarient, String product_total) {
        Map<String, Object> ATCAttrbMap = new HashMap<>();
        ATCAttrbMap.put("prid", prid);
        ATCAttrbMap.put("name", name);
        // Cart totals (subtotal, total, total_items) are sent alongside this product's quantity
        // prqt and its product_total.
        ATCAttrbMap.put("subtotal", subtotal);
        ATCAttrbMap.put("total", total);
        ATCAttrbMap.put("total_items", total_items);
        ATCAttrbMap.put("prqt", prqt);
        ATCAttrbMap.put("product_url", product_url);
        ATCAttrbMap.put("image", image);
        ATCAttrbMap.put("category", category);
        ATCAttrbMap.put("subcategory", subcategory);
        ATCAttrbMap.put("description", description);
        ATCAttrbMap.put("weight", weight);
        ATCAttrbMap.put("mrp", mrp);
        ATCAttrbMap.put("price", price);
        ATCAttrbMap.put("productVarient", productVarient);
        ATCAttrbMap.put("productSize", productSize);
        ATCAttrbMap.put("productColor", productColor);
        ATCAttrbMap.put("product_total", product_total);
        ATCAttrbMap.put("currency", "INR");
        ATCAttrbMap.put("source", "App");
        // The event name is passed as given; a different spelling would report a different event.
        Smartech.getInstance(new WeakReference<>(context)).trackEvent("Add To Cart", ATCAttrbMap);
    }

    public static void trackRemoveToCart(Context context, int prid, String name, String image, String mrp, String price,
                                         String description, String weight, String subcategory, String category,
                                         String product_url, String prqt, String subtotal, String total, String total_items,
                                         String productColor, String productSize, String productVarient, String product_total) {
        Map<String, Object> RFCAttrbMap = new HashMap<>();
        RFCAttrbMap.put("prid", prid);
        RFCAttrbMap.put("name", name);
        RFCAttrbMap.put("subtotal", subtotal);
        RFCAttrbMap.put("total", total);
        RFCAttrbMap.put("total_items", total_items);
        RFCAttrbMap.put("prqt", prqt);
        RFCAttrbMap.put("product_url", product_url);
        RFCAttrbMap.put("image", image);
        RFCAttrbMap.put("category", category);
        RFCAttrbMap.put("subcategory", subcategory);
        RFCAttrbMap.put("description", description);
        RFCAttrbMap.put("weight", weight);
        RFCAttrbMap.put("mrp", mrp);
        RFCAttrbMap.put("price", price);
        RFCAttrbMap.put("product_total", product_total);
        RFCAttrbMap.put("productVarient", productVarient);
        RFCAttrbMap.put("productSize", productSize);
        RFCAttrbMap.put("productColor", productColor);
        RFCAttrbMap.put("currency", "INR");
        RFCAttrbMap.put("source", "App");
        // Same map shape as Add To Cart, sent under the name "Remove From Cart".
        Smartech.getInstance(new WeakReference<>(context)).trackEvent("Remove From Cart", RFCAttrbMap);
    }
}
