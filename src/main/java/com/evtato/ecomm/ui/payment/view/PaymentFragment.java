/*
 * Shows the checkout payment screen for a verified cart and turns the user's choice of payment
 * into a payment request. onCreate reads the cart and the allowed payment modes from the
 * arguments. onCreateView then builds the id lists and summary text, fills the views, and decides
 * whether to fetch the wallet balance before laying out the payment tiles. Taps on the tiles set
 * selectedPaymentMode, while the wallet toggle recomputes mActualAmountToPay and dims or
 * re-enables the other tiles. Confirm builds a PaymentBean and hands it to the presenter or to the
 * activity binder, and the IPaymentView callbacks close the wait dialog and navigate through the
 * binder.
 */
package com.evtato.ecomm.ui.payment.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentPaymentBinding;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.PaymentMode;
import com.evtato.ecomm.platformutil.network.response.verifycart.MultiOrderDetails;
import com.evtato.ecomm.platformutil.network.response.verifycart.VerifyCartResponse;
import com.evtato.ecomm.platformutil.payment.PaymentBean;
import com.evtato.ecomm.platformutil.payment.PaymentHelper;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;
import com.evtato.ecomm.ui.payment.PaymentErrorType;
import com.evtato.ecomm.ui.payment.presentor.IPaymentPresenter;
import com.evtato.ecomm.ui.payment.presentor.PaymentPresenterImpl;
import com.evtato.ecomm.ui.store.StoreHelper;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.IConstants;
import com.pritanor.android.Smartech;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the view for PaymentPresenterImpl (returned by getPresenterType), as the listener the
 * hosting activity calls, and as the one click handler for every tile, checkbox and button.
 */
public class PaymentFragment extends EcommFragment implements IPaymentView, IPaymentActivityListener, View.OnClickListener {

    private static final String TAG="PaymentFragment";
    private FragmentPaymentBinding fragPaymentBinding;
    /**
     * Host callbacks used for navigation. newInstance or onAttach sets them, and onDetach or
     * unRegisterActivityListener clears them, so every use checks for null first.
     */
    private IActivityBinder activityBinder;
    private VerifyCartResponse mOrderData;
    /**
     * Mode the user has chosen. It is null until a tile is picked, or after the wallet toggle
     * clears it, and validate blocks confirm while it is null. It holds WALLET only when the
     * wallet covers the whole cart total.
     */
    private PaymentHelper.PaymentMode selectedPaymentMode;
    private boolean isUsingWallet=false;
    /**
     * Amount left to pay after any wallet deduction. initView seeds it with the cart total, and it
     * is the figure isCODElligible compares with the COD limit.
     */
    private long mActualAmountToPay;
    /**
     * Private copy of the allowed modes. setPaymentModesUI removes the wallet entry from this list
     * in place.
     */
    private ArrayList<PaymentMode> mPaymentModes;
    /**
     * initOrderSummary builds these before initView reads them. A null value hides the matching
     * summary view.
     */
    private String summaryStr, detailedSummaryStr;
    // ids
    private ArrayList<String> mOrderIds;
    /**
     * These lists are filled from the same order-list entries, one element per order.
     * proceedPayment does nothing while any of them is empty.
     */
    private ArrayList<String> mOrderDisplayIds;
    private ArrayList<MultiOrderDetails> mOrdersPlaced;
    /**
     * Wallet balance last passed to isUsingWallet. It is kept so a later wallet toggle or the COD
     * dialog can recompute the amount.
     */
    private long mWalletAmount;
    /**
     * Fragment manager tag used when showing the COD alert dialog.
     */
    private final String COD_ALERT = "COD_ALERT";

    public PaymentFragment(){
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps a binder already passed through newInstance. Otherwise it falls back to the host
        // if that host implements IActivityBinder.
        if (activityBinder == null && context instanceof IActivityBinder) {
            activityBinder = (IActivityBinder) context;
        }
    }

    private PaymentFragment(IActivityBinder binder){
        this.activityBinder = binder;
    }

    /**
     * Stores the cart and the modes as serializable arguments for onCreate to read back, and
     * passes the binder straight to the private constructor.
     */
    public static PaymentFragment newInstance(@NonNull IActivityBinder activityBinder, VerifyCartResponse model, ArrayList<PaymentMode> paymentModes) {
        Bundle args = new Bundle();
        args.putSerializable("order_data",model);
        args.putSerializable("payment_modes",paymentModes);
        PaymentFragment fragment = new PaymentFragment(activityBinder);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            mOrderData = (VerifyCartResponse) getArguments().getSerializable("order_data");
            Serializable paymentModeString = getArguments().getSerializable("payment_modes");
            // Clones the list so that removing the wallet mode later does not change the list held
            // in the arguments bundle. A missing entry leaves mPaymentModes null.
            mPaymentModes = paymentModeString != null ? (ArrayList<PaymentMode>) ((ArrayList<?>) paymentModeString).clone() : null;

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppUtils.setAppLanguage(UserState.getUserSelectedLanguage().getISOname(),getActivity());
        fragPaymentBinding = FragmentPaymentBinding.inflate(inflater,container,false);
        // initOrderSummary must run first, because it fills the id lists and summary strings that
        // initView and proceedPayment depend on.
        initOrderSummary(mOrderData);
        initView(mOrderData);
        initClick();
        return fragPaymentBinding.getRoot();
    }

    private void initView(VerifyCartResponse orderData) {
        // Without order details the views keep their layout state, checkForWallet is skipped and
        // mActualAmountToPay stays 0, although initClick still wires the listeners.
        if (orderData == null || orderData.getOrderWiseDetails() == null ){
            Logger.debug(TAG,"order details not found");
            return;
        }

        // set order summary
        if(summaryStr!=null)
            fragPaymentBinding.tvOrderSummary.setText(summaryStr);
        else
            fragPaymentBinding.tvOrderSummary.setVisibility(View.INVISIBLE);

        // set detailed order summary
        if(detailedSummaryStr!=null)
            fragPaymentBinding.tvOrderSummaryDetails.setText(detailedSummaryStr);
        else
            fragPaymentBinding.tvOrderSummaryDetails.setVisibility(View.INVISIBLE);

        // set total amount
        if (orderData.getTotalAmount() > 0){
            fragPaymentBinding.tvAmount.setText(String.valueOf(orderData.getTotalAmount()));
            fragPaymentBinding.tvAmountSign.setText(getString(R.string.default_currency_sign));
            // Seeds the amount to pay with the full total. If the total is 0 or less, the amount
            // stays 0 and the amount views are hidden.
            mActualAmountToPay = orderData.getTotalAmount();
        }else{
            fragPaymentBinding.tvAmount.setVisibility(View.INVISIBLE);
            fragPaymentBinding.tvAmountSign.setVisibility(View.INVISIBLE);
        }

        // set total save amount
        int saveAmount = Double.valueOf(orderData.getTotalDiscount()).intValue();
        // The discount is truncated to a whole number before the check. For example, 49.9 shows as
        // 49, and anything below 1 hides the saving line.
        if (saveAmount > 0){
            fragPaymentBinding.tvSaveAmount.setVisibility(View.VISIBLE);
            fragPaymentBinding.tvSaveAmount.setText(getString(R.string.payment_saving_str,getString(R.string.default_currency_sign), saveAmount));
        }else{
            fragPaymentBinding.tvSaveAmount.setVisibility(View.GONE);
        }

        // set total cashback
        String cashback = orderData.getTotalCashBack();
        // Any non-empty cashback string is shown as label, currency sign and value, separated by
        // spaces.
        if (!TextUtils.isEmpty(cashback)){
            fragPaymentBinding.tvCashback.setVisibility(View.VISIBLE);
            String cashBackStr = getString(R.string.item_cashback_str);
            String rupeeStr = getString(R.string.default_currency_sign);
            fragPaymentBinding.tvCashback.setText(cashBackStr+" "+rupeeStr+" "+cashback);
        }else{
            fragPaymentBinding.tvCashback.setVisibility(View.INVISIBLE);
        }

        // check for user wallet
        checkForWallet(mPaymentModes);
    }

    /**
     * Returns the text appended to each line of the detailed summary. It returns null for the
     * store type matched by the literal below, so that line gets no estimate. Warehouse stores get
     * their own delivery time string, and every other store gets the default.
     */
    private String getEstimatedDeliveryTime(String storeType){
        if ("prakriti organic".equalsIgnoreCase(storeType)){
            return null;
        }else if (StoreHelper.isWarehouse(storeType)){
            return getString(R.string.estimated_delivery_days, getString(R.string.delivery_time_ware_house));
        }else{
            return getString(R.string.estimated_delivery_days, getString(R.string.delivery_time_default));
        }
    }

    /**
     * Picks one of two start-up paths. If the wallet is among the modes, the tiles wait until the
     * presenter returns the balance to walletInfoFetched, which lays them out; otherwise they are
     * laid out at once. Null or empty modes leave the tiles as the layout defines them.
     */
    private void checkForWallet(ArrayList<PaymentMode> modes) {
        if (modes != null && modes.size() > 0){
            // contains relies on PaymentMode equality with a fresh instance built from the mode's
            // value. The same pattern is used throughout this class.
            if (modes.contains(new PaymentMode(PaymentHelper.PaymentMode.WALLET.value()))){
                // Shows the plain wait dialog and disables confirm until the wallet balance
                // arrives.
                enableUI(false,false);
                ((IPaymentPresenter)getPresenter()).getWalletInfo();
            }else{
                setPaymentModesUI(modes);
            }
        }else{
            Logger.debug(TAG,"payment modes not found");
        }
    }

    /**
     * Shows one tile per offered mode, then sets whether COD can be tapped according to its limit
     * check.
     */
    private void setPaymentModesUI(ArrayList<PaymentMode> modes) {
        if (modes == null) {
            Logger.info(TAG, "modes null");
            return;
        }
        // The flags are read before the wallet entry is removed. When this is called from
        // walletInfoFetched, the removal changes mPaymentModes itself, so later wallet lookups on
        // that list find nothing.
        boolean hasCOD = modes.contains(new PaymentMode(PaymentHelper.PaymentMode.COD.value()));
        boolean hasRazorPay = modes.contains(new PaymentMode(PaymentHelper.PaymentMode.RAZOR.value()));
        boolean hasSamriddhi = modes.contains(new PaymentMode(PaymentHelper.PaymentMode.SAMRIDDHI.value()));

        // remove wallet from modes
        if(modes.contains(new PaymentMode(PaymentHelper.PaymentMode.WALLET.value())))
            modes.remove(modes.indexOf(new PaymentMode(PaymentHelper.PaymentMode.WALLET.value())));

        fragPaymentBinding.llContainerOffline.setVisibility(hasCOD ? View.VISIBLE : View.GONE);
        fragPaymentBinding.llContainerRazor.setVisibility(hasRazorPay ? View.VISIBLE : View.GONE);
        fragPaymentBinding.llContainerSamriddhi.setVisibility(hasSamriddhi ? View.VISIBLE : View.GONE);

        // The count excludes the wallet. For example, COD, razor and samriddhi (three modes) get
        // the minimum tile height, but two modes plus the wallet do not.
        if (modes.size() > 2){
            Logger.debug(TAG,"min height set");
            fragPaymentBinding.llContainerOffline.setMinHeight((int) getResources().getDimension(R.dimen.payment_mode_tile_min_height));
            fragPaymentBinding.llContainerRazor.setMinHeight((int) getResources().getDimension(R.dimen.payment_mode_tile_min_height));
            fragPaymentBinding.llContainerSamriddhi.setMinHeight((int) getResources().getDimension(R.dimen.payment_mode_tile_min_height));
        }

        // Besides returning eligibility, isCODElligible writes the COD limit text into the offline
        // description.
        boolean isElligible = isCODElligible();
        enableOffline(isElligible);
    }

    /**
     * Every child of a tile gets the same listener, so a tap anywhere on a tile reaches the same
     * case in onClick. The samriddhi tile has no description view in this list.
     */
    private void initClick() {
        fragPaymentBinding.btnConfirm.setOnClickListener(this);
        fragPaymentBinding.btnGoToCart.setOnClickListener(this);

        // razor pay
        fragPaymentBinding.llContainerRazor.setOnClickListener(this);
        fragPaymentBinding.tvRazorTitle.setOnClickListener(this);
        fragPaymentBinding.tvRazorDesc.setOnClickListener(this);
        fragPaymentBinding.ivRazorImage.setOnClickListener(this);
        fragPaymentBinding.cbPayRazor.setOnClickListener(this);

        // cash on delivery
        fragPaymentBinding.llContainerOffline.setOnClickListener(this);
        fragPaymentBinding.tvOfflineTitle.setOnClickListener(this);
        fragPaymentBinding.tvOfflineDesc.setOnClickListener(this);
        fragPaymentBinding.ivCodMode.setOnClickListener(this);
        fragPaymentBinding.cbPayOffline.setOnClickListener(this);

        // samriddhi
        fragPaymentBinding.llContainerSamriddhi.setOnClickListener(this);
        fragPaymentBinding.tvSamriddhiTitle.setOnClickListener(this);
        fragPaymentBinding.ivSamriddhiMode.setOnClickListener(this);
        fragPaymentBinding.cbPaySamriddhi.setOnClickListener(this);

        // wallet
        fragPaymentBinding.llWallet.setOnClickListener(this);
        fragPaymentBinding.tvWalletTitle.setOnClickListener(this);
        fragPaymentBinding.tvWalletDesc.setOnClickListener(this);
        fragPaymentBinding.ivWalletMode.setOnClickListener(this);
        fragPaymentBinding.cbPayWallet.setOnClickListener(this);
    }


//////////////////*******Payment View Impl*****\\\\\\\\\\\\\\\\
    @Override
    public void orderSuccess(PaymentBean paymentBean) {
        // Each presenter result first closes the wait dialog and re-enables confirm, then
        // navigates if a binder is still attached.
        enableUI(true,false);
        if (activityBinder != null)
            activityBinder.navigateToSuccess(paymentBean.getOrderPlaced());
    }

    @Override
    public void orderFailure(Message message) {
        enableUI(true,false);
        if (activityBinder != null)
            activityBinder.navigateToFailure(AppUtils.getInstance().getString(message), PaymentErrorType.PAYMENT_FAILED);
    }

    @Override
    public void paymentDelayed(Message message) {
        enableUI(true,false);
        if (activityBinder!=null)
            activityBinder.navigateToPaymentDelay(AppUtils.getInstance().getString(message), PaymentErrorType.PAYMENT_FAILED);
    }

    @Override
    public void cancelledOrder(PaymentBean paymentBean) {

    }


    /**
     * The presenter calls this after getWalletInfo. It lays out the tiles that checkForWallet
     * deferred and, only for a positive balance, shows the wallet row with the wallet already
     * applied. With a zero balance the wallet stays unused.
     */
    @Override
    public void walletInfoFetched(long walletAmount) {
        enableUI(true,false);
        setPaymentModesUI(mPaymentModes);
        if (walletAmount > 0){
            showWalletContainer(walletAmount);
        }
    }

    @Override
    public void initRazorPayPayment(PaymentBean payment) {
        // Forwards the presenter's online payment request to the host. Nothing happens once the
        // binder has been cleared.
        if (activityBinder!=null)
            activityBinder.initRazorPayPayment(payment);
    }

    @Override
    public void onOTPSent(PaymentBean paymentBean, boolean otpResend, String message) {

    }

    @Override
    public void onOTPFailure(PaymentBean paymentBean, Message message) {
    }

    @Override
    public void onPaymentSuccess(PaymentBean paymentBean) {
        Logger.error(TAG,"onPaymentSuccess::");
        // Uses the payment-in-progress dialog rather than the plain one while the presenter
        // verifies the order.
        enableUI(false,true);
        ((IPaymentPresenter)getPresenter()).verifyOrder(paymentBean);
    }

    @Override
    public void onPaymentFailure(Message message, PaymentBean bean) {
        Logger.error(TAG,"onPaymentFailure::"+message.getMessageCode());
        enableUI(true,false);
        if (activityBinder!=null){
            String messageText = AppUtils.getInstance().getString(message);
            // A non-empty extra message replaces the text resolved from the message code.
            if (!TextUtils.isEmpty(message.getExtraMessage()))
                messageText = message.getExtraMessage();

            activityBinder.navigateToFailure(messageText,PaymentErrorType.PAYMENT_FAILED);
        }
    }

    @Override
    public void paymentModesFetchSuccess(List<PaymentMode> paymentModes) {
    }

    /**
     * After the timeout, the only way forward is back to the cart. Confirm is replaced by the cart
     * button, and every mode, including the wallet row, is dimmed and made unclickable.
     */
    @Override
    public void onTimerFinish() {
        Logger.debug(TAG,"onTimerFinish");
        enableUI(true,false);
        timeoutUiUpdate();
    }

    @Override
    public void retry(IConstants.RetryActions tag) {
        // Only a GET_ORDER_ID retry needs the dialog closed and confirm re-enabled; other tags
        // change nothing here.
        switch (tag) {
            case GET_ORDER_ID:
                enableUI(true, false);
                break;
            default:
                break;
        }

    }

    @Override
    public void unRegisterActivityListener() {
        this.activityBinder = null;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_confirm:
                // Confirm proceeds only after validate accepts a chosen mode. It passes the wallet
                // flag and amount as they stand at the moment of the tap.
                if (validate())
                    onConfirmButtonClick(mOrderData,selectedPaymentMode,isUsingWallet,mActualAmountToPay);
                break;
            case R.id.btn_go_to_cart:
                if (activityBinder != null)
                    activityBinder.navigateToCart();
                break;
            case R.id.ll_container_razor:
            case R.id.tv_razor_title:
            case R.id.tv_razor_desc:
            case R.id.iv_razor_image:
            case R.id.cb_pay_razor:
                selectedPaymentMode = PaymentHelper.PaymentMode.ONLINE;
                selectPaymentMode(selectedPaymentMode);
                break;

            case R.id.ll_container_offline:
            case R.id.tv_offline_title:
            case R.id.tv_offline_desc:
            case R.id.iv_cod_mode:
            case R.id.cb_pay_offline:
                // COD is re-checked on every tap because the amount to pay changes with the wallet
                // toggle. For example, a limit of 2000 with 2500 to pay keeps COD greyed out and
                // unselected.
                if (isCODElligible()){
                    selectedPaymentMode = PaymentHelper.PaymentMode.COD;
                    selectPaymentMode(selectedPaymentMode);

                }else{
                    enableOffline(false);
                    Logger.debug(TAG,"COD not available for this order");
                }
                break;

            case R.id.ll_container_samriddhi:
            case R.id.tv_samriddhi_title:
            case R.id.iv_samriddhi_mode:
            case R.id.cb_pay_samriddhi:
                selectedPaymentMode = PaymentHelper.PaymentMode.SAMRIDDHI;
                selectPaymentMode(selectedPaymentMode);
                break;
            case R.id.ll_wallet:
            case R.id.tv_wallet_title:
            case R.id.tv_wallet_desc:
            case R.id.iv_wallet_mode:
            case R.id.cb_pay_wallet:
                // The checkbox is set from the field rather than read from the view, because
                // tapping the checkbox itself has already flipped it. This keeps the view and the
                // field in step whichever child was tapped.
                boolean usingWallet = isUsingWallet;
                fragPaymentBinding.cbPayWallet.setChecked(!usingWallet);
                isUsingWallet(!usingWallet,mWalletAmount);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the binder makes any late presenter callback skip navigation.
        activityBinder = null;
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return PaymentPresenterImpl.class;
    }

    private void timeoutUiUpdate() {
        fragPaymentBinding.btnGoToCart.setVisibility(View.VISIBLE);
        fragPaymentBinding.btnConfirm.setVisibility(View.GONE);
        // Passing fullWallet as true is what also locks and dims the wallet row here.
        makeUIEnable(false,true);
    }

    /**
     * This is only called with a positive amount from walletInfoFetched, so the wallet row is
     * shown and ticked and the wallet is applied at once.
     */
    private void showWalletContainer(long walletAmt) {
        boolean visible = walletAmt > 0;
        fragPaymentBinding.cbPayWallet.setChecked(visible);
        fragPaymentBinding.llWallet.setVisibility(visible ? View.VISIBLE : View.GONE);
        fragPaymentBinding.tvWalletDesc.setVisibility(visible ? View.VISIBLE : View.GONE);
        fragPaymentBinding.tvWalletDesc.setText(getString(R.string.payment_wallet_desc,walletAmt));
        isUsingWallet(true,walletAmt);
    }

    /**
     * Applies or removes the wallet and recomputes mActualAmountToPay from the cart total. With a
     * total of 500: a balance of 600 selects WALLET, pays 500 and dims the other modes. A balance
     * of 200 leaves 300 to pay, shows that in the more-ways line, and keeps the modes active.
     * Turning the wallet off restores 500.
     */
    private void isUsingWallet(boolean usingWallet, long walletAmt) {
        Logger.debug(TAG,"isUsingWallet::"+usingWallet);

        isUsingWallet = usingWallet;
        mWalletAmount = walletAmt;
        String moreWaysSubText = "";
        String sign = getString(R.string.default_currency_sign);
        if (usingWallet){
            // When the wallet covers everything, the more-ways text stays empty because nothing is
            // left for other modes.
            if (walletAmt >= mOrderData.getTotalAmount()){
                selectedPaymentMode = PaymentHelper.PaymentMode.WALLET;
                mActualAmountToPay = mOrderData.getTotalAmount();
                Logger.debug(TAG,"Using full wallet amount::"+mActualAmountToPay);
                makeUIEnable(false,false);
            }else if (walletAmt < mOrderData.getTotalAmount()){
                mActualAmountToPay = mOrderData.getTotalAmount() - walletAmt;
                moreWaysSubText = sign + mActualAmountToPay;
                makeUIEnable(true,false);
                Logger.debug(TAG,"more to pay ::"+mActualAmountToPay);
            }
        }else{
            // Dropping a WALLET selection makes the user pick another mode. A COD choice is also
            // dropped if the full total now exceeds the COD limit.
            if (selectedPaymentMode == PaymentHelper.PaymentMode.WALLET)
                selectedPaymentMode = null;
            mActualAmountToPay = mOrderData.getTotalAmount();
            if (selectedPaymentMode == PaymentHelper.PaymentMode.COD && !isCODElligible())
                selectedPaymentMode = null;
            moreWaysSubText = sign + mActualAmountToPay;
            Logger.debug(TAG,"Not using wallet amount");
            makeUIEnable(true,false);
        }

        fragPaymentBinding.tvMoreWays.setVisibility(View.VISIBLE);
        fragPaymentBinding.tvMoreWays.setText(getString(R.string.payment_more_ways_str,moreWaysSubText));
    }

    /**
     * Ticks exactly one of the three mode checkboxes, and a null mode falls back to ticking the
     * offline box. WALLET has no case, so it leaves the boxes unchanged.
     */
    private void selectPaymentMode(PaymentHelper.PaymentMode mode) {
        if (mode == null){
            fragPaymentBinding.cbPayOffline.setChecked(true);
            fragPaymentBinding.cbPayRazor.setChecked(false);
            fragPaymentBinding.cbPaySamriddhi.setChecked(false);
            return;
        }

        switch (mode){
            case COD:
                fragPaymentBinding.cbPayOffline.setChecked(true);
                fragPaymentBinding.cbPayRazor.setChecked(false);
                fragPaymentBinding.cbPaySamriddhi.setChecked(false);
                break;
            case ONLINE:
                fragPaymentBinding.cbPayOffline.setChecked(false);
                fragPaymentBinding.cbPayRazor.setChecked(true);
                fragPaymentBinding.cbPaySamriddhi.setChecked(false);
                break;
            case SAMRIDDHI:
                fragPaymentBinding.cbPayOffline.setChecked(false);
                fragPaymentBinding.cbPayRazor.setChecked(false);
                fragPaymentBinding.cbPaySamriddhi.setChecked(true);
        }
    }

    /**
     * Dims the razor and samriddhi tiles, their children, and the more-ways and summary texts to
     * alpha 0.6, or restores them to 1.0. It also resets their checkboxes from
     * selectedPaymentMode, so a mode that is not selected never stays ticked. COD goes through
     * enableOffline, which adds its own eligibility check.
     */
    private void makeUIEnable(boolean visible, boolean fullWallet) {
        float alpha = visible ? 1.0f : 0.6f;
        fragPaymentBinding.tvMoreWays.setAlpha(alpha);
        fragPaymentBinding.llContainerRazor.setAlpha(alpha);
        fragPaymentBinding.llContainerSamriddhi.setAlpha(alpha);
        fragPaymentBinding.tvOrderSummary.setAlpha(alpha);

        fragPaymentBinding.llContainerRazor.setClickable(visible);
        fragPaymentBinding.llContainerSamriddhi.setClickable(visible);

        fragPaymentBinding.cbPayRazor.setChecked(selectedPaymentMode == PaymentHelper.PaymentMode.ONLINE ? true : false);
        fragPaymentBinding.cbPaySamriddhi.setChecked(selectedPaymentMode == PaymentHelper.PaymentMode.SAMRIDDHI ? true : false);

        fragPaymentBinding.cbPayRazor.setClickable(visible);
        fragPaymentBinding.cbPaySamriddhi.setClickable(visible);

        fragPaymentBinding.cbPayRazor.setEnabled(visible);
        fragPaymentBinding.cbPaySamriddhi.setEnabled(visible);

        fragPaymentBinding.ivRazorImage.setClickable(visible);
        fragPaymentBinding.ivSamriddhiMode.setClickable(visible);
        fragPaymentBinding.tvRazorTitle.setClickable(visible);
        fragPaymentBinding.tvRazorDesc.setClickable(visible);
        fragPaymentBinding.tvSamriddhiTitle.setClickable(visible);

        // Only the timeout path passes true. The full-wallet branch of isUsingWallet passes false,
        // so the user can still switch the wallet off.
        if (fullWallet){
            fragPaymentBinding.cbPayWallet.setChecked(false);
            fragPaymentBinding.cbPayWallet.setClickable(false);
            fragPaymentBinding.cbPayWallet.setAlpha(alpha);

            fragPaymentBinding.llWallet.setClickable(false);
            fragPaymentBinding.llWallet.setAlpha(alpha);

            fragPaymentBinding.tvWalletDesc.setClickable(false);
            fragPaymentBinding.tvWalletDesc.setAlpha(alpha);
        }

        enableOffline(visible);
    }

    private void enableOffline(boolean isVisible) {
        // COD can be enabled only when the caller allows it and the amount to pay is within the
        // COD limit. The offline box is unticked unless COD is the selected mode.
        isVisible =  isVisible && isCODElligible();
        float alpha = isVisible ? 1.0f : 0.6f;
        fragPaymentBinding.llContainerOffline.setAlpha(alpha);
        fragPaymentBinding.llContainerOffline.setClickable(isVisible);
        fragPaymentBinding.cbPayOffline.setChecked(selectedPaymentMode == PaymentHelper.PaymentMode.COD ? true : false);
        fragPaymentBinding.cbPayOffline.setClickable(isVisible);
        fragPaymentBinding.cbPayOffline.setEnabled(isVisible);

        fragPaymentBinding.ivCodMode.setClickable(isVisible);
        fragPaymentBinding.tvOfflineTitle.setClickable(isVisible);
        fragPaymentBinding.tvOfflineDesc.setClickable(isVisible);
    }

    /**
     * Only checks that a mode is chosen; the amount and COD eligibility were enforced when the
     * mode was picked.
     */
    private boolean validate() {
        if(selectedPaymentMode==null) {
            displayMessage(getString(R.string.choose_payment_method), fragPaymentBinding.getRoot());
            return false;
        }

        return true;
    }

    /**
     * Goes through the COD alert when it applies, and otherwise goes straight to proceedPayment.
     */
    private void onConfirmButtonClick(@NonNull VerifyCartResponse verifyCartData, PaymentHelper.PaymentMode mode, boolean isUsingWallet, long actualAmountToPay) {
        // check for COD with cashback
        if(handleCODWithCashBack(verifyCartData,mode,isUsingWallet,actualAmountToPay))
            return;

        // proceed with payment
        proceedPayment(verifyCartData,mode,isUsingWallet,actualAmountToPay);
    }

    private void proceedPayment(@NonNull VerifyCartResponse verifyCartData, PaymentHelper.PaymentMode mode, boolean isUsingWallet, long actualAmountToPay) {
        // All three lists come from initOrderSummary. If the cart had no orders, confirm does
        // nothing but log.
        if(mOrderDisplayIds.size()>0&&mOrderIds.size()>0&&mOrdersPlaced.size()>0) {
            enableUI(false, true);

            HashMap<String, Object> map = new HashMap<>();
            // Before the order starts, records an order-initiated event with the Smartech
            // instance. The event holds its user identity, the order ids and the amount actually
            // left to pay.
            map.put("identity",""+Smartech.getInstance(new WeakReference<>(requireActivity())).getUserIdentity());
            map.put("order_no",mOrderIds);
            map.put("order_value",actualAmountToPay);
            map.put("source","App");
            Smartech.getInstance(new WeakReference<>(requireActivity())).trackEvent("Order Initiated",map);

            // The bean carries the full cart total, the amount left after the wallet, and the
            // wallet flag, so the receiver can tell how the total is split.
            PaymentBean paymentBean = new PaymentBean.PaymentBeanBuilder()
                    .setDisplayOrderId(mOrderDisplayIds)
                    .setOrderId(mOrderIds)
                    .setMultiOrderId(verifyCartData.getMultiOrderId())
                    .setPaymentMode(mode)
                    .setAmount(verifyCartData.getTotalAmount())
                    .setTotalCount(verifyCartData.getTotalItemsCount())
                    .setCurrency(getString(R.string.default_currency))
                    .setUsingWallet(isUsingWallet)
                    .setActualAmountToPay(actualAmountToPay)
                    .setOrderPlaced(mOrdersPlaced)
                    .build();
            if (paymentBean!=null){
                // Samriddhi payments are handed to the host activity with the bean; every other
                // mode starts the order through the presenter.
                if(!mode.equals(PaymentHelper.PaymentMode.SAMRIDDHI)){
                    ((IPaymentPresenter)getPresenter()).initOrder(paymentBean,false);
                }else{
                    if(activityBinder!=null)
                        activityBinder.navigateToSamriddhi(paymentBean);
                }
            }
        }else{
            Logger.debug(TAG,"ids has not been initialised");
        }
    }

    /**
     * When visible is true, any wait dialog is closed. When false, it shows the
     * payment-in-progress dialog for a payment step and the plain dialog otherwise. Confirm is
     * enabled only when visible is true.
     */
    private void enableUI(boolean visible, boolean fromPaymentMethod) {
        if (visible)
            closeWaitDialogue();
        else if (fromPaymentMethod){
            String message = getString(R.string.payment_inprogress);
            showWaitDialogue(null, message, R.style.CustomProgressDialog);
        }
        else
            showWaitDialogue();

        fragPaymentBinding.btnConfirm.setEnabled(visible);
    }

    /**
     * Looks up COD among the modes. With no COD entry or no limit, COD counts as eligible and its
     * description is hidden. With a limit such as 2000, the description shows the limit, and the
     * order stays eligible while the amount to pay is at most 2000, so 2000 passes and 2001 fails.
     */
    private boolean isCODElligible() {
        int codPos = mPaymentModes.indexOf(new PaymentMode(PaymentHelper.PaymentMode.COD.value()));
        boolean isElligible = true;
        if (codPos != -1 && mPaymentModes.get(codPos) != null && mPaymentModes.get(codPos).getLimit() != null) {
            String rupeeStr = getString(R.string.default_currency_sign);
            long codLimit = mPaymentModes.get(codPos).getLimit();
            String offlineText = getString(R.string.payment_offline_desc_1, rupeeStr + " " + String.valueOf(codLimit));
            fragPaymentBinding.tvOfflineDesc.setVisibility(View.VISIBLE);
            fragPaymentBinding.tvOfflineDesc.setText(offlineText);
            isElligible = (mActualAmountToPay > codLimit) ? false : true;
        } else {
            fragPaymentBinding.tvOfflineDesc.setText("");
            fragPaymentBinding.tvOfflineDesc.setVisibility(View.INVISIBLE);
        }
        return isElligible;
    }

    /**
     * Resets the three id lists and rebuilds them with one entry per order, so they stay
     * index-aligned. Each detailed line holds item count, store name, an empty slot, currency and
     * amount, then the delivery estimate when there is one, then a newline.
     */
    private void initOrderSummary(VerifyCartResponse data) {
        mOrderDisplayIds = new ArrayList<>();
        mOrderIds = new ArrayList<>();
        mOrdersPlaced = new ArrayList<>();
        summaryStr = getString(R.string.order_summary,data.getTotalItemsCount(),getString(R.string.default_currency_sign),data.getTotalAmount());
        StringBuilder builder = new StringBuilder();
        if (data != null){
            for (MultiOrderDetails details:data.getOrderList()){
                mOrderIds.add(details.getOrderId());
                mOrderDisplayIds.add(details.getDisplayId());
                mOrdersPlaced.add(details);
                builder.append(getString(R.string.order_summary_details,details.getItemsCount(),details.getStoreName(),"",getString(R.string.default_currency_sign),details.getAmount()));
                String estimated = getEstimatedDeliveryTime(details.getStoreType());
                if(!TextUtils.isEmpty(estimated)){
                    builder.append(" ");
                    builder.append(estimated);
                }
                builder.append('\n');
            }
            detailedSummaryStr = builder.toString();
        }
    }

    /**
     * Returns true when the COD alert was shown, which stops onConfirmButtonClick. The alert
     * appears for COD when there is any cashback text or the wallet is in use.
     */
    private boolean handleCODWithCashBack(VerifyCartResponse verifyCartData, PaymentHelper.PaymentMode mode, boolean isUsingWallet, long actualAmountToPay) {
        boolean showCashBackAlert = (!TextUtils.isEmpty(verifyCartData.getTotalCashBack())) ? true : false;
        if (mode == PaymentHelper.PaymentMode.COD&&(showCashBackAlert||isUsingWallet)){
            PaymentCODAlertDialogFragment cashbackDialog = PaymentCODAlertDialogFragment.newInstance(verifyCartData.getTotalCashBack(),isUsingWallet, getContext());
            cashbackDialog.show(getActivity().getSupportFragmentManager(), COD_ALERT);
            // The listener is attached after show. continuePayment drops the wallet, resets the
            // amount to the full total, and proceeds only if COD still fits the limit.
            cashbackDialog.setListener(new PaymentCODAlertDialogFragment.CashBackAlertListener() {
                @Override
                public void continuePayment() {
                    PaymentFragment.this.isUsingWallet = false;
                    mActualAmountToPay = mOrderData.getTotalAmount();
                    fragPaymentBinding.cbPayWallet.setChecked(PaymentFragment.this.isUsingWallet);
                    // For example, with a limit of 1000, a total of 1200 and a wallet of 300, 900
                    // was payable. Once the wallet is dropped, 1200 exceeds the limit, so the
                    // selection is cleared and the screen is reset instead of paying.
                    if (!isCODElligible()){
                        selectedPaymentMode = null;
                        isUsingWallet(false, mWalletAmount);
                        return;
                    }
                    proceedPayment(verifyCartData,mode,PaymentFragment.this.isUsingWallet,mActualAmountToPay);
                }
            });
            return true;
        }

        return false;
    }

}
