/*
 * Hosts the cart screen: a cart fragment fills one container, and an order-declined fragment can
 * be laid over it. Pressing back over that overlay brings the cart back instead of leaving the
 * screen. Results from launched activities set a store-changed flag, which onBackPressed turns
 * into a RESULT_OK carrying the current store. Login goes through the session base class, and the
 * address flag given to authenticateUser is held until resumeActionAfterLogin rebuilds the cart
 * fragment with it.
 */
package com.evtato.ecomm.ui.my_cart.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivityCartBinding;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.ui.middleware.session.presenter.ISessionHandlerPresenter;
import com.evtato.ecomm.ui.middleware.session.views.SessionHandlerActivity;
import com.evtato.ecomm.ui.middleware.views.IEcommView;
import com.evtato.ecomm.ui.my_cart.presenter.CartActivityPresenterImpl;
import com.evtato.ecomm.utils.cart.CartStoreDetails;

import java.util.Map;

public class CartActivity extends SessionHandlerActivity implements IEcommView, MyCartFragment.FragmentListener {

    private static final String TAG = CartActivity.class.getSimpleName();
    private ActivityCartBinding binding;
    private boolean mStoreChanged;
    private boolean isAddressInitiated;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Starts the cart without the address step; mStoreChanged begins false, so a plain back
        // press sets no result.
        showMyCartFragment(false);
        mStoreChanged = false;
    }

    @Override
    protected Class<? extends ISessionHandlerPresenter> getSessionPresenter() {
        return CartActivityPresenterImpl.class;
    }

    public void showMyCartFragment(boolean isAddressInitiated) {
        MyCartFragment fragment = MyCartFragment.newInstance(this,isAddressInitiated);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes every fragment in the container, including any order-declined overlay,
        // so each call rebuilds the cart fresh.
        fragmentTransaction.replace(R.id.container_cart_fragment,
                fragment);
        fragmentTransaction.commit();
    }

    public void showOrderDeclinedFragment(Message errorObject, Map<String,CartStoreDetails> cartItemKeysMap) {
        OrderDeclinedFragment fragment = OrderDeclinedFragment.newInstance(getString(R.string.order_declined_desc),errorObject,cartItemKeysMap);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // add, not replace, keeps the cart fragment underneath; findFragmentById then returns this
        // newest fragment, which onBackPressed relies on.
        fragmentTransaction.add(R.id.container_cart_fragment,
                fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: an OK result from any launched activity marks the store
        // as changed, and any other result clears the mark.
        if (resultCode == RESULT_OK) {
            mStoreChanged = true;
        } else {
            mStoreChanged = false;
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_cart_fragment);
        if (fragment != null && fragment instanceof OrderDeclinedFragment) {
            showMyCartFragment(false);
            return;
        }

        if (mStoreChanged) {
            Bundle bundle= new Bundle();
            // The launching intent is reused, so its existing extras travel back along with the
            // store under args_store.
            bundle.putSerializable("args_store", UserState.getStore());
            setResult(RESULT_OK, getIntent().putExtras(bundle));
        }
        super.onBackPressed();
    }

    @Override
    protected void resumeActionAfterLogin() {
        // The flag is used once and then reset, so a later login that did not go through
        // authenticateUser shows the cart without the address step.
        showMyCartFragment(isAddressInitiated);
        isAddressInitiated = false;
    }

    @Override
    public void authenticateUser(boolean isAddressInitiated) {
        // This must be stored before initLogin, since resumeActionAfterLogin reads it once login
        // finishes.
        this.isAddressInitiated = isAddressInitiated;
        this.initLogin();
    }

    @Override
    protected boolean doAuthenticateUser() {
        return false;
    }

    @Override
    protected boolean handleUserAuthentication() {
        return true;
    }
}
