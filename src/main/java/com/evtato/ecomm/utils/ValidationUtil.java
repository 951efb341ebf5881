/*
 * Builds user-facing text from string resources through the application context returned by
 * EcommApp, reading resources on each call with no state. It covers stock counts shortened with
 * k/m suffixes, an amount with the default currency sign, and savings text with amount, percentage
 * and percent sign.
 */
package com.evtato.ecomm.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixroro.orderme.R;
import com.evtato.ecomm.app.EcommApp;
import com.evtato.ecomm.beans.ProdPriceInStore;
import com.evtato.ecomm.beans.ProductVariant;

public class ValidationUtil {

    public static String getFormattedStockStr(int stock){
        Context context = EcommApp.getAppContext();
        String stockStr = stock + "";
        // Integer division truncates toward zero and Math.abs keeps negatives working: 2,500,000
        // gives "2m", 1,999 gives "1k", 999 stays "999", -1,500 gives "-1k".
        if(Math.abs(stock / 1000000) >= 1 ){
            stockStr = (stock / 1000000) + "m";
        }
        else if(Math.abs(stock/1000) >= 1){
            stockStr = (stock/1000) + "k";
        }

        return context.getString(R.string.instock_placeholder_string,stockStr);
    }

    public static String getFormattedStockStr(int stock, String alternateStoreName){
        Context context = EcommApp.getAppContext();
        String stockStr = stock + "";
        if(Math.abs(stock / 1000000) >= 1 ){
            stockStr = (stock / 1000000) + "m";
        }
        else if(Math.abs(stock/1000) >= 1){
            stockStr = (stock/1000) + "k";
        }
        // A null or empty store name falls back to the plain in-stock text; otherwise the
        // alternate-store text gets the stock and the name.
        if(TextUtils.isEmpty(alternateStoreName))
            return context.getString(R.string.instock_placeholder_string,stockStr);
        else
            return context.getString(R.string.alt_store_instock_placeholder_string,stockStr, alternateStoreName);
    }

    public static String formatedStringWithCurrency(int value){
        Context context = EcommApp.getAppContext();
        String currencySymbol = context.getString(R.string.default_currency_sign);
        // The currency symbol is the first format argument and the integer amount the second.
        return context.getString(R.string.save_amount_placeholder_string,currencySymbol,value);
    }

    public static String validateOffer(ProductVariant variant){
        Context context = EcommApp.getAppContext();
        String percentSign = context.getString(R.string.percent_sign);
        int discountValue = variant.getSavingsAmount();
        // The three savings methods use the same resource and argument order (an empty first
        // argument, amount, percentage, percent sign) and differ only in where the amount and
        // percentage come from.
        return context.getString(R.string.save_details_placeholder_string,"",discountValue,variant.getSavingsInPercentage(), percentSign);
    }

    public static String validateOffer(int savings, double savingPercent){
        Context context = EcommApp.getAppContext();
        String percentSign = context.getString(R.string.percent_sign);
        int discountValue = savings;
        // Same output as the variant overload, but taking the amount and the percentage as a
        // double directly.
        return context.getString(R.string.save_details_placeholder_string,"",discountValue,savingPercent, percentSign);
    }

    public static String showSavings(ProdPriceInStore item){
        Context context = EcommApp.getAppContext();
        String percentSign = context.getString(R.string.percent_sign);
        int discountValue = item.getSavings();
        return context.getString(R.string.save_details_placeholder_string,"",discountValue,item.getSavingsInPercentage(), percentSign);
    }
}
