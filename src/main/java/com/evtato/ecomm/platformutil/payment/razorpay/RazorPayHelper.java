/*
 * Connects the app's IPayment interface to the Razorpay Checkout SDK. init() preloads the SDK.
 * doPayment() merges a PaymentBean with settings from getConfig() into a checkout options JSON and
 * opens Checkout on the caller's activity. cancelRequest() pushes an error into the most recent
 * Checkout, and parseError() turns a gateway error reply into a Message. State is shared through
 * the lazily created singleton and the checkout field, which each doPayment() call replaces.
 */
package com.evtato.ecomm.platformutil.payment.razorpay;

import android.app.Activity;
import android.content.Context;

import com.ixroro.orderme.R;
import com.google.gson.Gson;
import com.evtato.ecomm.app.EcommApp;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.payment.IPayment;
import com.evtato.ecomm.platformutil.payment.IPaymentCallBack;
import com.evtato.ecomm.platformutil.payment.PaymentBean;
import com.evtato.ecomm.platformutil.sharedpref.IPrefConstants;
import com.evtato.ecomm.platformutil.sharedpref.PreferencesHelper;
import com.evtato.ecomm.utils.TimerUtil;
import com.razorpay.Checkout;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class RazorPayHelper implements IPayment {
    private static RazorPayHelper razorpayHelper;
    private static final String TAG="RazorPayHelper";
    /**
     * Set by doPayment() and read by cancelRequest(), which skips the call while it is still null.
     */
    private Checkout checkout;
    public static RazorPayHelper getInstance() {
        if (razorpayHelper == null)
            razorpayHelper = new RazorPayHelper();
        return razorpayHelper;
    }

    /**
     * Any Exception from preload is logged and not rethrown, so callers get no signal that
     * preloading failed.
     */
    @Override
    public void init() {
        Logger.info(TAG,"init sdk ");
        try {
            Checkout.preload(EcommApp.getAppContext());
        } catch (Exception e) {
            Logger.error(TAG,"exception while init::"+e.getMessage());
        }
    }

    /**
     * Returns true once Checkout.open() returns without throwing; a JSONException or any other
     * Exception while building options or opening is logged and yields false.
     */
    @Override
    public boolean doPayment(WeakReference<Activity> weakReferenceContext,  PaymentBean paymentBean, IPaymentCallBack callback) {
        Logger.info(TAG,"init doPayment ");
        try {
            Context mcContext = EcommApp.getAppContext();
            // Each getConfig() call builds a new config from resources and preferences; the
            // currency and amount lines below call it again rather than reuse this one.
            RazorConfig razorConfig = getConfig();

            checkout = new Checkout();
            checkout.setKeyID(razorConfig.getKey());
            checkout.setImage(R.mipmap.ic_launcher);
            checkout.setFullScreenDisable(false);

            JSONObject options = new JSONObject();

            options.put(RPConstants.KEY_ORDER_ID,paymentBean.getRpOrderID());
            options.put(RPConstants.KEY_APP_NAME, razorConfig.getAppName());
            StringBuilder description = new StringBuilder();
            // Description appears only for a positive count: 3 gives " 3 " plus the plural string,
            // 1 gives " 1 " plus the singular string, and 0 or less omits the key.
            if(paymentBean.getTotalCount()>0){
                description.append(" ").append(paymentBean.getTotalCount()).append(" ");
                if(paymentBean.getTotalCount()>1){
                    description.append(mcContext.getString(R.string.items_str));
                }else{
                    description.append(mcContext.getString(R.string.item_str));
                }
                options.put(RPConstants.KEY_DESC, description.toString());
            }

            JSONObject theme = new JSONObject();
            theme.put(RPConstants.KEY_COLOR, razorConfig.getThemColor());
            options.put(RPConstants.KEY_THEME, theme);

            JSONObject modal = new JSONObject();
            modal.put(RPConstants.KEY_HANDLE_BACK, true);
            options.put(RPConstants.KEY_MODAL, modal);

            options.put(RPConstants.KEY_CURRENCY, getConfig().getDefaultCurrency());
            // Amount goes out in the currency's smallest unit, for example 250 to pay times a
            // factor of 100 gives 25000.
            options.put(RPConstants.KEY_AMOUNT,paymentBean.getActualAmountToPay()*
                    getConfig().getAmountSmallestUnit());

            JSONObject button = new JSONObject();
            button.put(RPConstants.KEY_BTN_TEXT,razorConfig.getButtonText());
            options.put(RPConstants.KEY_BTN_TEXT, button);

            // Remaining milliseconds become the checkout timeout in seconds, so 90000 ms gives 90;
            // with nothing left the timeout option is left out.
            if(TimerUtil.getMillisLeft()>0){
                Logger.debug(TAG,"setting the timeout to::"+TimerUtil.getMillisLeft()/1000);
                options.put(RPConstants.KEY_TIMEOUT, TimerUtil.getMillisLeft() / 1000);
            }else{
                Logger.debug(TAG,"not setting the timeout");
            }
            // Contact and name sit in a separate prefill object, so this "name" does not overwrite
            // the app name at the top level.
            JSONObject user=new JSONObject();
            user.put(RPConstants.KEY_CONTACT, UserState.getUserNumber());
            user.put(RPConstants.KEY_USER_NAME, UserState.getUserName());
            options.put(RPConstants.KEY_PRE_FILL, user);
            checkout.open(weakReferenceContext.get(), options);
            return true;
        } catch (JSONException e) {
            Logger.error(TAG,"prepareCheckout failure::"+e.getMessage());
        }
        catch (Exception e) {
            Logger.error(TAG,"prepareCheckout failure1::"+e.getMessage());
        }
        return false;
    }

    /**
     * Removes the SDK's stored user data; any Exception is only logged.
     */
    @Override
    public void clearCache() {
        try {
            Checkout.clearUserData(EcommApp.getAppContext());
        } catch (Exception e) {
            Logger.error(TAG,"clearCache exception::"+e.getMessage());
        }
    }

    @Override
    public void cancelRequest() {
        // Calls onError on the latest Checkout; before the first doPayment() the field is null and
        // nothing happens.
        if(checkout!=null){
            checkout.onError(100, "Timeout Error");
        }
    }

    /**
     * Always returns payment_unsuccessful. "code:description" is taken from the gateway's "error"
     * object and added only when there is one; for null or empty input Gson returns null.
     * Malformed JSON throws JsonSyntaxException, which this method does not catch.
     */
    public static Message parseError(String errorResponse){
        Message errorMsg=new Message(Message.MessageCode.payment_unsuccessful);
        Gson gson = new Gson();
        RazorpayError wrapper=gson.fromJson(errorResponse, RazorpayError.class);
        ErrorBean errorObj=wrapper!=null?wrapper.error:null;
        if(errorObj!=null){
            errorMsg.setExtraMessage(errorObj.getCode()+":"+errorObj.getDescription());
        }
        return errorMsg;
    }
    /**
     * Builds a fresh RazorConfig on each call. The amount factor, currency, icon, button text and
     * app name come from app resources, the theme colour from colorPrimaryDark, and the API key
     * from PreferencesHelper under RAZOR_PAY_API_KEY.
     */
    private static RazorConfig getConfig(){
        Context mcContext= EcommApp.getAppContext();
        // RGB part of the colour as a six-digit hex string
        String color  = String.format("#%06x", mcContext.getResources().getColor(R.color.colorPrimaryDark) & 0x00ffffff);
        String key= PreferencesHelper.getInstance().getPreferenceValue(IPrefConstants.RAZOR_PAY_API_KEY,"");
        return new RazorConfig.ConfigBuilder().setAmountSmallestUnit(mcContext.getResources().getInteger(R.integer.default_currency_min_unit))
                .setDefaultCurrency(mcContext.getString(R.string.default_currency))
                .setAppIcon(mcContext.getResources().getDrawable(R.mipmap.ic_launcher))
                .setButtonText(mcContext.getString(R.string.rp_btn_text)).setKey(key)
                .setThemColor(color).setAppName(mcContext.getString(R.string.display_app_name))
                .build();
    }
}
