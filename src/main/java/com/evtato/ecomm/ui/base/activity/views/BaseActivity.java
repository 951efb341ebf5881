/*
 * Base activity for screens that pair with a presenter: during onCreate it reflectively
 * instantiates the class returned by getPresenterType and registers itself as that presenter's
 * view, and in onDestroy it unregisters it and drops the reference. Between onResume and onPause
 * it reports itself active. It provides navigation helpers that start activities or replace
 * fragments in a container, optionally clearing the back stack first, and it wraps wait dialogs, a
 * layout progress bar, snackbar messages and an error alert. BaseFragment casts its host to this
 * class and forwards most of its view calls here.
 */
package com.evtato.ecomm.ui.base.activity.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixroro.orderme.R;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.base.activity.presenter.BasePresenter;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.home_screen.views.HomeActivity;
import com.evtato.ecomm.ui.login.views.SignInActivity;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.DialogUtils;
import com.evtato.ecomm.utils.ProgressDialogUtil;
import com.evtato.ecomm.utils.UIUtil;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    private static final String TAG = "BaseActivity";

    /*
    it will contain the view to presenter instance
    each presenter implement the IBasePresenter interface
    */
    private IBasePresenter iBasePresenter;

    //this flag is useful for identifying activity is active
    private boolean isActive = false;
    /**
     * Holds whichever bar the last showProgressBar call found; it is looked up again on every call
     * in the activity passed in, not necessarily this one.
     */
    private ProgressBar progressBar;

    /*
   A BasePresenter implementation is common for all presenter
   by default this BasePresenter class is select however the type
   returned by getPresenterType() is assigned to presenterImplClass
   */
    protected Class<? extends IBasePresenter> presenterImplClass = BasePresenter.class;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*
            it instantiate the presenter object. Each presenter object should registered
            with view to handle view requests
        */
        Logger.debug(TAG, "on create");
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so a subclass that calls super.onCreate first can use
        // getPresenter() once that call returns, with the presenter registered and its model
        // created.
        initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stays true only while the activity is resumed; BaseFragment.isActive combines this flag
        // with its own.
        isActive = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    private void initPresenter() {
        try {
            // If the type is null, no presenter is created and getPresenter() returns null for the
            // life of the activity.
            if (getPresenterType() != null) {
                presenterImplClass = getPresenterType();
                // newInstance needs an accessible no-argument constructor; otherwise the exception
                // is caught and logged below, and the presenter stays null.
                iBasePresenter = presenterImplClass.newInstance();
                //registered with iBasePresenter for method delegation
                iBasePresenter.registerView(this);
            } else {
                Logger.error(TAG, "unable to instantiate presenter");
            }
        } catch (InstantiationException e) {
            Logger.error(TAG, e);
        } catch (IllegalAccessException e) {
            Logger.error(TAG, e);
        }
    }


    @Override
    public void startNextFragment(Fragment fragment, boolean addToBackStack) {
        //only logs; fragments are switched through the container id variant
        Logger.debug(TAG, "save transaction");
    }


    @Override
    public void startNextFragment(Fragment fragment, int containerId, boolean addToBackStack, boolean saveInHistory) {

        // saveInHistory fills the clearBackStack parameter, so true empties the back stack before
        // the replace, and addToBackStack decides whether the new fragment gets an entry.
        replaceFragment(fragment, this, containerId, saveInHistory, addToBackStack);

    }

    @Override
    public void startNextActivity(Class activity, boolean finish, Bundle bundle) {
        Logger.info(TAG, "startNextActivity");
        // With a null class nothing is started, but the finish flag still applies; for example
        // (null, true, b) just closes this screen.
        if (activity != null) {
            Intent intent = new Intent(this, activity);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
        if (finish)
            finish();
    }

    protected void launchHome(boolean finish) {
        Logger.info(TAG, "launchHome");
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Home becomes its root
        // and Back cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        if (finish)
            finish();
    }

    protected void navigationToLogout() {
        Intent intent = new Intent(this, SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Always finishes this activity, unlike launchHome, which finishes only when asked.
        finish();
    }

    @Override
    public Context getActivityContext() {
        // Returns the wrapped base context, so callers never receive the Activity itself from this
        // method.
        return getBaseContext();
    }

    @Override
    public void showWaitDialogue() {
        Logger.debug(TAG, "started dialog");
        // The WeakReference lets the dialog utility refer to this activity without keeping it from
        // being collected.
        ProgressDialogUtil.showProgress(new WeakReference<Activity>(this));
    }

    @Override
    public void showWaitDialogue(String title, String msg, int listner) {
        Logger.debug(TAG, "started dialog");
        ProgressDialogUtil.showProgress(new WeakReference<Activity>(this), msg, title, listner);
    }

    @Override
    public void closeWaitDialogue() {
        Logger.debug(TAG, "closing wait dialog");
        ProgressDialogUtil.closeWaitDialog();
    }

    @Override
    public void showProgressBar(boolean show, Activity activity) {
        // A null activity or a layout without R.id.progressBar leaves the field null and only
        // logs.
        progressBar = activity != null ? (ProgressBar) activity.findViewById(R.id.progressBar) : null;
        // A bar in a finishing activity is left unchanged.
        if (progressBar != null && !activity.isFinishing()) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        } else
            Logger.debug(TAG, "Progress Bar view not found");
    }

    @Override
    public void displayMessage(Message message) {
    }

    @Override
    public void displayMessage(Message message, View view) {
        // The Message is first resolved to text through AppUtils, then shown as a snackbar
        // anchored to the given view.
        String msg = AppUtils.getInstance().getString(message);
        displayMessage(msg, view);

    }

    public void displayMessage(String msg, View view) {
        UIUtil.showDefaultSnackBar(view, msg);
    }

    @Override
    public void setTitle(String title, boolean showBackArrow) {
    }

    protected void replaceFragment(Fragment fragment, AppCompatActivity activity, int containerId,
                                   boolean clearBackStack, boolean addToBackStack) {
        // A failure while clearing is logged and the replace is still attempted.
        if (clearBackStack) {
            try {
                clearBackStack(activity);
            } catch (IllegalStateException exception) {
                Logger.error(TAG, exception);
            }
        }
        try {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            // Using the simple class name as both the tag and the back stack name lets the
            // fragment be found later by that name.
            fragmentTransaction.replace(containerId, fragment, fragment.getClass().getSimpleName());
            if (addToBackStack) fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            // commit throws IllegalStateException once the activity's state is saved; that is
            // caught and logged, so the transaction is dropped.
            fragmentTransaction.commit();
        } catch (IllegalStateException exception) {
            Logger.error(TAG, exception);
        }
    }

    /**
     * Same as replaceFragment, but it adds no tag and commits with commitAllowingStateLoss, so it
     * still runs after state is saved, at the cost of the change possibly being lost if the
     * activity is restored.
     */
    protected void replaceFragmentWithLossState(Fragment fragment, AppCompatActivity activity, int containerId,
                                                boolean clearBackStack, boolean addToBackStack) {
        if (clearBackStack) {
            try {
                clearBackStack(activity);
            } catch (IllegalStateException exception) {
                Logger.error(TAG, exception);
            }
        }
        try {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(containerId, fragment);
            if (addToBackStack) fragmentTransaction.addToBackStack("" + fragment);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException exception) {
            Logger.error(TAG, exception);
        }

    }

    private void clearBackStack(AppCompatActivity activity) throws IllegalStateException {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // popBackStack is asynchronous, so the count does not fall while the loop runs; with 3
        // entries, 3 pops are queued.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            fragmentManager.popBackStack();
        }
    }

    public <T extends IBasePresenter> T getPresenter() {
        return (T) iBasePresenter;
    }

    @Override
    public void onDestroy() {
        // Dialogs and the progress bar are closed before the presenter is unregistered, and
        // super.onDestroy runs last.
        Logger.debug(TAG, "on destroy::" + this.getLocalClassName());
        // stop any progress dialog running on the page
        ProgressDialogUtil.closeWaitDialog();
        DialogUtils.closeDialog();
        showProgressBar(false, this);
        //removing registration of view from the presenter from activity, i.e. assigning null to the view from presenter
        deRegisterView();
        super.onDestroy();
    }

    private void deRegisterView() {
        if (iBasePresenter != null) {
            // With BasePresenter, registerView(null) clears its view and also runs initModel
            // again, creating a fresh model.
            iBasePresenter.registerView(null);
            iBasePresenter = null;
        }
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public void onBackPressed() {
        // Example: with two entries only the top fragment is popped; with one or none the default
        // back handling runs.
        if ((getSupportFragmentManager() != null) && (getSupportFragmentManager().getBackStackEntryCount() > 1)) {
            getSupportFragmentManager().popBackStack();
        } else
            super.onBackPressed();
    }

    public void showErrorDescription(String errorMsg){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is built first and configured afterwards; the neutral button only dismisses
        // it, and setCancelable(true) also lets the back key close it.
        AlertDialog alert = builder.create();
        alert.setTitle(getString(R.string.error));
        alert.setMessage(errorMsg);
        alert.setCancelable(true);
        alert.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.Ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.show();

    }
}
