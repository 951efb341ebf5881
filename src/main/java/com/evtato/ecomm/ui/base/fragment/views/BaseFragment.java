package com.evtato.ecomm.ui.base.fragment.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.base.activity.presenter.BasePresenter;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.base.activity.views.BaseActivity;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;

/**
 * Fragment base with its own presenter. UI requests are forwarded to the host, which must be a
 * BaseActivity, or the casts throw ClassCastException.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
    private final String TAG = "BaseFragment";

    /*
    it will contain the view to presenter instance
    each presenter implement the IBasePresenter interface
    */
    private IBasePresenter iBasePresenter;

    /**
     * A BasePresenter implementation is common for all presenter
     * by default this BasePresenter class is select however the type
     * returned by getPresenterType() is assigned to presenterImplClass
     */
    protected Class<? extends IBasePresenter> presenterImplClass = BasePresenter.class;

    //this flag is useful for identifying fragment is active
    private boolean isActive = false;

    @Override
    public void onAttach(Context context) {
        // Runs before super.onAttach, so the presenter exists from onAttach on. It is recreated on
        // every attach.
        initPresenter();
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    private void initPresenter() {
        try {
            Logger.debug(TAG,"presenter type::"+getPresenterType());
            if (getPresenterType() != null) {
                presenterImplClass = getPresenterType();
                // Needs a public no-argument constructor. If creation fails, the error is only
                // logged and getPresenter returns null.
                iBasePresenter = presenterImplClass.newInstance();
                //registered with BasePresenter for method delegation
                iBasePresenter.registerView(this);
            } else {
                Logger.error(TAG, "unable to instantiate presenter");
            }
        } catch (java.lang.InstantiationException e) {
            Logger.error(TAG, e);
        } catch (IllegalAccessException e) {
            Logger.error(TAG, e);
        }
    }

    public <T extends IBasePresenter> T getPresenter() {
        return (T) iBasePresenter;
    }

    @Override
    public boolean isActive() {
        // Only valid while attached to a BaseActivity, because getActivity() is null after detach.
        return ((BaseActivity) getActivity()).isActive() && isActive;
    }

    @Override
    public void onDetach() {
        // Runs before super.onDetach while getActivity() still returns the parent, which these
        // forwarding calls need.
        closeWaitDialogue();
        // Hides the bar found in the parent activity's layout.
        showProgressBar(false, getActivity());
        deRegisterView();
        super.onDetach();
    }

    private void deRegisterView() {
        Logger.debug(TAG,"deRegisterView");
        if (iBasePresenter != null) {
            iBasePresenter.registerView(null);
            iBasePresenter = null;
        }
    }

    /**
     * Allow showing waiting indicator for directing user to wait
     * This method internally calls Parent Activity, which handle this request
     *
     * @return void
     */
    @Override
    public void showWaitDialogue() {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        // Does nothing when detached or not added, whereas closeWaitDialogue assumes a parent is
        // present.
        if (appCompatActivity != null && isAdded())
            getParentBaseActivity().showWaitDialogue();
    }

    /**
     * Allow showing waiting indicator for directing user to wait
     * This method internally calls Parent Activity, which handle this request
     *
     * @return void
     */
    @Override
    public void showWaitDialogue(String title, String msg, int progressStyle) {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity != null && isAdded())
            getParentBaseActivity().showWaitDialogue(title, msg, progressStyle);
    }

    protected void onBackPressed() {
        getParentBaseActivity().onBackPressed();
    }

    /**
     * Allows closing waiting indicator
     * This method internally calls Parent Activity, which handle this request
     *
     * @return void
     */
    @Override
    public void closeWaitDialogue() {
        // Requires an attached BaseActivity parent.
        getParentBaseActivity().closeWaitDialogue();
    }

    @Override
    public void setTitle(String title, boolean showBackArrow) {
        // BaseActivity.setTitle is empty, so this has an effect only if the parent overrides it.
        getParentBaseActivity().setTitle(title, showBackArrow);
    }

    /**
     * Allows displaying indicator for communicating to user
     *
     * @param msg message to be displayed on message panel
     * @return void
     */
    @Override
    public void displayMessage(Message msg) {

    }

    /**
     * Allows displaying indicator for communicating to user
     *
     * @param view layout to be passed to show message
     * @param msg message to be displayed on message bar
     * This method internally calls Parent Activity, which handle this request
     */
    @Override
    public void displayMessage(Message msg, View view) {
        getParentBaseActivity().displayMessage(msg, view);
    }

    protected void displayMessage(String msg, View view) {
        getParentBaseActivity().displayMessage(msg, view);
    }

    /**
     * Allow start another page
     * This method internally calls Parent Activity, which handle this request
     *
     * @param fragment    instance of the page to be started
     * @param addToHisory instance whether this transaction should be added to history for future sake
     * @return void
     */
    @Override
    public void startNextFragment(Fragment fragment, boolean addToHisory) {
        ((BaseActivity) getActivity()).startNextFragment(fragment, addToHisory);
    }


    /**
     * @param fragment     instance of the page to be started
     * @param containerId  id of the view to use as a container for the fragment
     * @param addToHistory instance whether this transaction should be added to history for future sake
     * @param saveState    instance whether the back stack is cleared before the fragment is replaced
     *                     This method internally calls Parent Activity, which handle this request
     * @return void
     */
    @Override
    public void startNextFragment(Fragment fragment, int containerId, boolean addToHistory, boolean saveState) {
        ((BaseActivity) getActivity()).startNextFragment(fragment, containerId, addToHistory, saveState);
    }

    /**
     * Allow start an activity
     * This method internally calls Parent Activity, which handle this request
     *
     * @param activity instance of the activity to be started
     * @param finish   instance whether this activity needs to be finished or not
     * @param bundle   instance of the object to be shared between activities
     * @return void
     */
    @Override
    public void startNextActivity(Class activity, boolean finish, Bundle bundle) {
        ((BaseActivity) getActivity()).startNextActivity(activity, finish, bundle);
    }

    /**
     * The layout searched belongs to the argument activity, not necessarily to this fragment's
     * parent.
     */
    @Override
    public void showProgressBar(boolean isVisibility, Activity activity) {
        ((BaseActivity) getActivity()).showProgressBar(isVisibility, activity);
    }

    /**
     * Returns null when detached. Throws ClassCastException if the host is not a BaseActivity.
     */
    private BaseActivity getParentBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public Context getActivityContext() {
        BaseActivity baseActivity = getParentBaseActivity();
        // Throws NullPointerException if called after detach.
        return baseActivity.getBaseContext();
    }
}
