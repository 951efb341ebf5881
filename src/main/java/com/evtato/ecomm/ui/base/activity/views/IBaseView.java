package com.evtato.ecomm.ui.base.activity.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;

/**
 * Contract shared by activities and fragments. BaseFragment implements most methods by forwarding
 * to its BaseActivity.
 */
public interface IBaseView {

    /**
     * Allow start another page
     * @param fragment instance of the page to be started
     * @param addToBackStack instance whether back stack is required
     * @return void
     */
    void startNextFragment(Fragment fragment, boolean addToBackStack);

    /**
     * Allow start another page
     * @param fragment instance of the page to be started
     * @param containerId id of layout container
     * @param addInBackStack instance whether back stack is required
     * @param replaceFragment instance whether the back stack is cleared before the fragment is replaced
     * @return void
     */
    void startNextFragment(Fragment fragment, int containerId, boolean addInBackStack, boolean replaceFragment);

    /**
     * Allow start an activity
     * @param activity instance of the activity to be started
     * @param finish instance whether this activity needs to be finished or not
     * @param bundle instance of the object to be shared between activities
     * @return void
     */
    void startNextActivity(Class activity, boolean finish, Bundle bundle);

    /**
     * BaseActivity returns its own base context, and BaseFragment returns the parent activity's
     * base context.
     */
    Context getActivityContext();

    /**
     * Allow showing waiting indicator for directing user to wait
     * @return void
     */
    void showWaitDialogue();

    /**
     * Allow showing waiting indicator for directing user to wait
     * @param title Title message to be shown on wait dialog panel
     * @param msg message to be shown on wait dialog panel
     * @param progressStyle Progress Style of wait dialog panel
     * @return void
     */
    void showWaitDialogue(String title, String msg, int progressStyle);

    /**
     * Allows closing waiting indicator
     * @return void
     */
    void closeWaitDialogue();

    /**
     * Allows displaying indicator for communicating to user
     * @param isVisibility true if visibility is to be shown or false if to be removed
     * @param activity instance of the current activity
     * @return void
     */
    void showProgressBar(boolean isVisibility, Activity activity);

    /**
     * Allows displaying indicator for communicating to user
     * @param msg message to be displayed on message panel
     * @return void
     */
    void displayMessage(Message msg);

    /**
     * Allows displaying indicator for communicating to user
     * @param msg message to be displayed on message bar
     * @param view layout to be passed to show message
     * @return void
     */
    void displayMessage(Message msg, View view);

    /**
     * This will return the presenter type associated with the view
     * @return Class instance of presenter
     */
    Class<? extends IBasePresenter> getPresenterType();
    /**
     * BaseActivity's implementation is empty, and BaseFragment forwards to it, so only subclass
     * overrides have an effect.
     */
    void setTitle(String title,boolean showBackArrow);
    /**
     * True only while resumed. For a fragment, the parent activity must be resumed as well.
     */
    boolean isActive();


}
