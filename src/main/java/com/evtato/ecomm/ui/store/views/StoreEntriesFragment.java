/*
 * Abstract base for store-listing fragments that fixes the presenter to StorePresenterImpl. Once
 * the view exists, it takes the host activity as the search listener if that activity implements
 * the nested interface.
 */
package com.evtato.ecomm.ui.store.views;

import android.os.Bundle;
import android.view.View;

import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;
import com.evtato.ecomm.ui.store.presenter.StorePresenterImpl;

public abstract class StoreEntriesFragment extends EcommFragment implements IStoreEntriesFragment {

    public OnStoreEntriesFragmentInteractionListener listener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the activity does not implement the interface, listener stays null, so subclasses
        // must check it before each use.
        if (getActivity() instanceof OnStoreEntriesFragmentInteractionListener) {
            listener = (OnStoreEntriesFragmentInteractionListener) getActivity();
        }
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return StorePresenterImpl.class;
    }

    public interface OnStoreEntriesFragmentInteractionListener {
        void getStoresWithSearchString(String queryString, boolean searchByStoreName);
    }

}
