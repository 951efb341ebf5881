package com.evtato.ecomm.ui.my_cart.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentOrderDeclinedBinding;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;
import com.evtato.ecomm.ui.store.StoreHelper;
import com.evtato.ecomm.utils.cart.CartStoreDetails;

import java.io.Serializable;
import java.util.Map;

/**
 * Shown over the cart after an order is declined. The text depends on whether every store in the
 * cart is a warehouse.
 */
public class OrderDeclinedFragment extends EcommFragment implements View.OnClickListener {

    public static final String TAG = "OrderDeclinedFragment";
    private FragmentOrderDeclinedBinding binder;
    long lastClickTime;
    int clickCount = 0;

    public OrderDeclinedFragment(){

    }

    public static OrderDeclinedFragment newInstance(String description, Message errorObj, Map<String, CartStoreDetails> cartItemKeysMap) {

        Bundle args = new Bundle();
        args.putString("errorDes", description);

        if(errorObj != null) {
            args.putSerializable("errorObject" , errorObj);
        }
        // Throws ClassCastException if the map type is not Serializable. A null map passes the
        // cast.
        args.putSerializable("errorData_1" , (Serializable) cartItemKeysMap);

        OrderDeclinedFragment fragment = new OrderDeclinedFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String descString = arguments.getString("errorDes");
        Message errorObj = null;
        Map<String, CartStoreDetails> cartItemKeysMap = null;
        // errorObject is present only when a non-null Message was passed to newInstance.
        if(arguments.containsKey("errorObject")){
            errorObj = (Message) arguments.getSerializable("errorObject");
        }
        if(arguments.containsKey("errorData_1")){
            Serializable object;
            if((object = arguments.getSerializable("errorData_1")) != null ) {
                cartItemKeysMap = (Map<String, CartStoreDetails>) object;
            }
        }
        binder = FragmentOrderDeclinedBinding.inflate(inflater, container, false);
        initView( cartItemKeysMap);
        return binder.getRoot();
    }

    private void initView(Map<String, CartStoreDetails> cartItemKeysMap) {

        binder.btnTryAgain.setOnClickListener(this);
        // The root also takes clicks so taps do not reach the cart fragment underneath. onClick
        // ignores them.
        binder.orderDeclinedRootView.setOnClickListener(this);

        StringBuilder tv_first_desc = new StringBuilder();
        StringBuilder tv_second_desc = new StringBuilder();

        // Warehouse-only carts get one line and an empty second text. Other carts get a title plus
        // two paragraphs split by a blank line.
        if (isWareHouseOnly(cartItemKeysMap)) {
            tv_first_desc.append(getString(R.string.order_declined_desc));
        } else {
            tv_first_desc.append(getString(R.string.order_declined_title_1));

            tv_second_desc.append(getString(R.string.order_declined_desc_2_1));
            tv_second_desc.append("\n\n");
            tv_second_desc.append(getString(R.string.order_declined_desc_2_2));
        }

        binder.tvErrorDesc1.setText(tv_first_desc.toString());
        binder.tvErrorDesc.setText(tv_second_desc.toString());
    }

    /**
     * A null or empty map returns false, so the mixed-store text is shown. One non-warehouse store
     * is enough to return false.
     */
    private boolean isWareHouseOnly(Map<String, CartStoreDetails> cartItemKeysMap) {
        if(cartItemKeysMap != null && cartItemKeysMap.size() >0) {

            for (String key : cartItemKeysMap.keySet()) {
                CartStoreDetails cartStoreDetails = cartItemKeysMap.get(key);
                if(!StoreHelper.isWarehouse(cartStoreDetails.getStoreType())){
                    return false;
                }
            }
            return true;
        }

        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_try_again:
                // Goes through the activity's back handling, which swaps this screen for a fresh
                // cart fragment.
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        // This screen has no presenter.
        return null;
    }
}
