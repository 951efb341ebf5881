/*
 * Base for fragments that act as an IEcommView: a global error raised in the fragment is not
 * handled here but passed up to the hosting EcommActivity.
 */
package com.evtato.ecomm.ui.middleware.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.ui.base.fragment.views.BaseFragment;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

public abstract class EcommFragment extends BaseFragment implements IEcommView {
    private final String TAG = "EcommFragment";

    public EcommFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onGlobalError(Message error, Bundle metaData) {
        // A detached fragment has no activity, so the error is dropped. Otherwise the host must be
        // an EcommActivity, or the cast throws ClassCastException.
        if (getActivity() != null) {
            ((EcommActivity) getActivity()).onGlobalError(error, metaData);
        }
    }
}
