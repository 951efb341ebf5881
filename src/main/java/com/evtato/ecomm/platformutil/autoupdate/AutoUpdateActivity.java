package com.evtato.ecomm.platformutil.autoupdate;

import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.orderme.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.listener.StateUpdatedListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

/**
 * This class Shows the In-App AutoUpdate
 * Shows the Immediate flow.
 * Shows the Flexible flow
 */
public class AutoUpdateActivity extends AppCompatActivity implements StateUpdatedListener {
    AppUpdateManager appUpdateManager;
    Task<AppUpdateInfo> appUpdateInfoTask;
    boolean shouldCheckForUpdateOnPlayStore;
    InstallStateUpdatedListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_update);
        shouldCheckForUpdateOnPlayStore = true;
        initUpdate();
    }

    /**
     * This Method is called to start the ImmediateFlow.
     * If the Update is available & the type of update is Immediate
     * it will Enforces the user to update the Application
     */
    private void initUpdate() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(AutoUpdateActivity.this);

        // Returns an intent object that you use to check for an update.
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                Toast.makeText(AutoUpdateActivity.this, "OnSuccess", Toast.LENGTH_LONG).show();
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    Toast.makeText(AutoUpdateActivity.this, "Update available", Toast.LENGTH_LONG).show();
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        Toast.makeText(AutoUpdateActivity.this, "immediate Update", Toast.LENGTH_LONG).show();
                        // Request the update.
                        try {
                            appUpdateManager.startUpdateFlowForResult(
                                    // Pass the intent that is returned by 'getAppUpdateInfo()'.
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE,
                                    AutoUpdateActivity.this,
                                    1220);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Handle failure event
                e.printStackTrace();
            }
        });

        // Create a listener to track request state updates.
        listener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState state) {
                AutoUpdateActivity.this.onStateUpdate(state);
            }
        };

        appUpdateManager.registerListener(listener);
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                // Checks that the platform will allow the specified type of update.
                if ((appUpdateInfo.updateAvailability()
                        == UpdateAvailability.UPDATE_AVAILABLE)
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {

                    // Request the update.
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                AutoUpdateActivity.this,
                                1220);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(listener);
        }
    }

    /**
     * This method is called to control the flow of flexible update installation
     * This method is called when specific state is received.
     * Once the update is downloaded it offers a restart and closes this screen.
     *
     * @param installState State of the update while installing
     */
    @Override
    public void onStateUpdate(Object installState) {
        if (((InstallState) installState).installStatus() == InstallStatus.DOWNLOADED) {
            //CHECK THIS if AppUpdateType.FLEXIBLE, otherwise you can skip
            showSnackBarForUpdate();
            finish();
        }
    }

    /**
     * This method is to show snackbar to restart the application
     */
    private void showSnackBarForUpdate() {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.tv_version_name), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appUpdateManager.completeUpdate();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
    }

    /**
     * Resumes an update already in progress, or offers a restart
     * when the update has been downloaded
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (shouldCheckForUpdateOnPlayStore && appUpdateManager != null) {
            appUpdateManager
                    .getAppUpdateInfo()
                    .addOnSuccessListener(
                            appUpdateInfo -> {
                                if (appUpdateInfo.updateAvailability()
                                        == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                    try {
                                        appUpdateManager.startUpdateFlowForResult(
                                                appUpdateInfo,
                                                AppUpdateType.IMMEDIATE,
                                                AutoUpdateActivity.this,
                                                1220);
                                    } catch (IntentSender.SendIntentException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                    //CHECK THIS if AppUpdateType.FLEXIBLE, otherwise you can skip
                                    showSnackBarForUpdate();
                                }
                            });
        }
    }
}
