/*
 * Collects device and app helpers: dialing, opening PDFs, network and running-service checks, a
 * partial wake lock, message-code text lookup, variant lookup, locale changes, styled text and the
 * device name. Most helpers keep no state. The exceptions are the wake lock and power manager held
 * by the single lazily created instance, set by acquireWakeLock and cleared by releaseWakeLock.
 * The other is the static locale written by setLocale and setAppLanguage.
 */
package com.evtato.ecomm.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;

import com.ixroro.orderme.R;
import com.evtato.ecomm.app.EcommApp;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.Product;
import com.evtato.ecomm.beans.ProductVariant;
import com.evtato.ecomm.platformutil.logger.Logger;

import java.util.List;
import java.util.Locale;

public class AppUtils {
    public static final String STRING_RES = "string";
    private static final String TAG = "AppUtils";
    private static Locale locale;
    private static AppUtils appUtils;
    private PowerManager powerManager;
    PowerManager.WakeLock wakeLock;


    private AppUtils() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static AppUtils getInstance() {
        if (appUtils == null) {
            appUtils = new AppUtils();
        }
        return appUtils;
    }

    public void callNumber(Context context, String number) {
        // Returns without doing anything when the context is null or the number is null or empty.
        if (context == null || number == null || number.length() == 0)
            return;
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number)); //this is the phone number calling

        context.startActivity(intent);
    }

    public void openPDF(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "application/pdf");
        // NO_HISTORY keeps the PDF viewer activity off the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        // We should give choice to user for which app he wants to give preference.
        Intent choosableIntent = Intent.createChooser(intent, context.getString(R.string.pdf_chooser_title));
        // NEW_TASK lets the chooser start from a context that is not an Activity.
        choosableIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // With no app able to handle the PDF, the URL is opened through the Google Docs viewer
        // in a browser instead.
        if (isActivityForIntentAvailable(context, intent)) {
            context.startActivity(choosableIntent);
        } else {
            Logger.debug(TAG, "openPDF::no app found");
            Intent googleDocs = new Intent(Intent.ACTION_VIEW);
            googleDocs.setDataAndType(Uri.parse("https://docs.google.com/viewer?url=" + url), "text/html");
            googleDocs.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(googleDocs);
        }
    }

    /**
     * MATCH_DEFAULT_ONLY limits the query to activities that accept the default category, which
     * are the ones an implicit startActivity can launch.
     */
    public static boolean isActivityForIntentAvailable(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> appList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        return (appList.size() > 0);
    }

    public boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager != null) {
                NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                return networkInfo != null && networkInfo.isConnected();
            }
        } catch (Exception ex) {
            Logger.error(TAG, "Error in getting network status");
        }
        // Reached when the connectivity service is unavailable or the lookup throws, so an unknown
        // status counts as connected; false comes only from a known missing or disconnected
        // network.
        return true;
    }

    public void acquireWakeLock(Context context) {
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "Evtato:Ecomm");
        // Acquired with no timeout, so the CPU stays awake until releaseWakeLock. Each acquire
        // must be released before the next acquireWakeLock, since only the lock stored in the
        // field can be released.
        wakeLock.acquire();
    }

    public void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
            powerManager = null;
        }
    }

    public boolean checkServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the system reports, and the match is on
        // the full class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public String getString(Message message) {
        Context context = EcommApp.getAppContext();
        String messageString = "";
        try {
            // The message code's text is used as a string resource name, e.g. a code whose
            // toString is "error_x" resolves R.string.error_x. An unknown name yields id 0,
            // getString then throws, and the unknown-error text is returned. A null message lands
            // in the same catch.
            int resourceId = context.getResources().getIdentifier(message.getMessageCode()
                    .toString(), STRING_RES, context.getPackageName());
            messageString = messageString + context.getString(resourceId);
        } catch (Exception e) {
            Logger.error(TAG, e);
            messageString = context.getString(R.string.unknown_error);
        }
        return messageString;
    }

    public ProductVariant getVariantById(Product product, String productInventoryId) {
        // Builds a probe variant carrying only the inventory id and finds the match through
        // indexOf. The lookup therefore depends on ProductVariant equality comparing inventory
        // ids. With no match, indexOf gives -1 and get throws.
        ProductVariant productVariant = new ProductVariant();
        productVariant.setProductInventoryId(productInventoryId);
        int index = product.getProductVariantList().indexOf(productVariant);
        return (ProductVariant) product.getProductVariantList().get(index);
    }

    public static DisplayMetrics getDeviceMetrics(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static void setLocale(Locale loc) {
        locale = loc;
        if (locale != null)
            Locale.setDefault(locale);
    }

    private static void setConfigChange(Locale loc, Context context) {
        locale = loc;
        if (locale != null) {
            // Locale.setDefault also changes formatting elsewhere in the process, such as the
            // DateTimeUtil formatters built with Locale.getDefault.
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            configuration.locale = locale;
            // Updates the context's resources in place so later resource lookups through them use
            // the new locale.
            context.getResources().updateConfiguration(configuration, metrics);
        }
    }

    public static int doubleToInt(double amount) {
        return 0;
    }

    public static void setAppLanguage(String language, Context context) {
        // A null or empty language leaves the locale unchanged.
        if (!TextUtils.isEmpty(language)) {
            Locale loc = new Locale(language);
            setConfigChange(loc, context);
        }
    }

    public static Locale getAppLocal(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    public static SpannableString getSpannableString(String text, int color, int fontSize) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);
        // Both spans cover the whole text; AbsoluteSizeSpan built from a bare int takes the size
        // in pixels, not dip.
        spannableString.setSpan(new AbsoluteSizeSpan(fontSize), 0, spannableString.length(), 0);

        return spannableString;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the manufacturer. E.g. manufacturer "Maker" with model "Maker M1" gives
        // "Maker M1", and model "M1" also gives "Maker M1". The prefix test is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }
}
