/*
 * Abstract base activity that adds shared features on top of BaseActivity: voice search through
 * SpeechRecognizer with an overlay helper view, device-location lookup behind provider and
 * permission checks, launching StoreActivity with address, banner and store extras, routing global
 * errors to ErrorScreenActivity and back, and Play in-app update checks. Speech callbacks arrive
 * on this activity as the RecognitionListener. They move the helper view between listening and
 * idle states, and the speak button's tag marks the listening state. Permission requests return
 * through onRequestPermissionsResult, which resumes speech or the location lookup. onDestroy
 * releases the recognizer, the pending location updates and the cart listener that onCreate may
 * have registered.
 */
package com.evtato.ecomm.ui.middleware.views;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.AlertDialogUiBinding;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.SubBanner;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.verifycart.GetBasketItemsResponse;
import com.evtato.ecomm.platformutil.sharedpref.PreferencesHelper;
import com.evtato.ecomm.ui.base.activity.views.BaseActivity;
import com.evtato.ecomm.ui.error_screen.views.ErrorScreenActivity;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;
import com.evtato.ecomm.ui.store.views.StoreActivity;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.IConstants;
import com.evtato.ecomm.utils.PermissionHelper;
import com.evtato.ecomm.utils.addressList.UserSavedAddressList;
import com.evtato.ecomm.utils.cart.CartManager;

import java.util.Locale;

/**
 * Subclasses opt into cart callbacks through doAddCartListener. All cart callbacks here only log,
 * except onSyncError, which forwards to the presenter.
 */
public abstract class EcommActivity extends BaseActivity implements IEcommView, CartManager.CartUpdateListener, RecognitionListener {

    private static final String TAG = "EcommActivity";
    /**
     * Null until the first triggerSpeechRecognizer call, and null again after onDestroy destroys
     * it.
     */
    private SpeechRecognizer speechRecognizer;
    /**
     * Voice overlay, inflated once by getHelperUI and then reused. It is attached to the root view
     * only while it is shown.
     */
    View voiceHelperView;
    AlertDialog listeningDialog;
    /**
     * Static, so every instance of this class shares one dialog reference. showProgressDialog
     * cancels any dialog that is showing before it replaces the reference.
     */
    private static ProgressDialog progressDialog;
    /**
     * Request code that onRequestPermissionsResult matches to restart speech recognition once
     * RECORD_AUDIO is granted.
     */
    private static final int PERMISSIONS_REQUEST_AUDIO_RECORD = 1039;

    /**
     * Both fields are set by initUpdate. The success listener reads appUpdateManager to start the
     * update flow.
     */
    Task<AppUpdateInfo> appUpdateInfoTask;
    AppUpdateManager appUpdateManager;

    /**
     * Client and callback of the latest getNewLocation request. They are kept so a newer request
     * and onDestroy can remove these updates.
     */
    private FusedLocationProviderClient locationUpdatesClient;
    private LocationCallback locationUpdatesCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy asks the same method before unregistering, so add and remove stay paired as
        // long as doAddCartListener gives the same answer both times.
        if(doAddCartListener()){
            UserState.getCartManager().addListener(this);
        }
    }

    /**
     * Creates the recognizer only once per activity and registers this activity as its listener,
     * so every recognition callback below lands here.
     */
    private void initializeSpeechRecognizerIfRequired(){
        if(speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(EcommActivity.this);
            speechRecognizer.setRecognitionListener(EcommActivity.this);
        }
    }

    /**
     * Default recognition intent, used when callers pass null: free-form language model in the
     * device's default locale.
     */
    private Intent recognizerIntent(){
        Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        return recognizerIntent;
    }

    /**
     * Synchronous check that calls exactly one listener method. A null listener makes the call a
     * no-op.
     */
    private void verifyIfRecordAudioPermissionIsAvailable(PermissionStateResponseListener pResponseListener) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            if(pResponseListener != null){
                pResponseListener.onPermissionAvailable();
            }
        } else {
            if(pResponseListener != null){
                pResponseListener.onPermissionNotAvailable();
            }
        }
    }

    /**
     * Entry point for voice search. With RECORD_AUDIO granted it starts at once. Otherwise it
     * requests the permission, and onRequestPermissionsResult later restarts with the default
     * intent, because the passed intent is not stored.
     */
    public void startListening(final Intent recognizerIntent){
        if (!SpeechRecognizer.isRecognitionAvailable(this))
        {
            Toast.makeText(this, R.string.no_recognition_available, Toast.LENGTH_LONG).show();
        }

        verifyIfRecordAudioPermissionIsAvailable(new PermissionStateResponseListener() {

            @Override
            public void onPermissionAvailable() {
                EcommActivity.this.triggerSpeechRecognizer(recognizerIntent);
            }

            @Override
            public void onPermissionNotAvailable() {
                // The user's answer comes back asynchronously to onRequestPermissionsResult under
                // PERMISSIONS_REQUEST_AUDIO_RECORD.
                ActivityCompat.requestPermissions(EcommActivity.this,
                        new String[] { Manifest.permission.RECORD_AUDIO },
                        PERMISSIONS_REQUEST_AUDIO_RECORD);
            }
        });
    }

    /**
     * A null intent falls back to recognizerIntent(). The recognizer is created on demand before
     * listening starts, and onReadyForSpeech then shows the helper UI.
     */
    private void triggerSpeechRecognizer(Intent recognizerIntent){
        Intent recognizerIntentToUse = recognizerIntent == null ? recognizerIntent() : recognizerIntent;
        initializeSpeechRecognizerIfRequired();
        speechRecognizer.startListening(recognizerIntentToUse);
    }

    /**
     * Needs the recognizer that an earlier triggerSpeechRecognizer call created.
     */
    public void stopListening(){
        speechRecognizer.stopListening();
    }

    /**
     * Logs only. Subclasses registered through doAddCartListener can override it.
     */
    @Override
    public void onCartUpdate(int cartSize, int changeType) {
        Logger.debug(TAG,"on cart update");
    }

    @Override
    public void onServerSyncDone(boolean val){
        Logger.debug(TAG, "onServerSyncDone");
    }

    @Override
    public void onFetchLatestCartResponse(GetBasketItemsResponse response) {
        Logger.debug(TAG, "onFetchLatestCartResponse");
    }

    @Override
    public void onSyncError(Message message){
        Logger.debug(TAG, "onSyncError");
        // Handling is skipped when the content view is missing or detached or there is no
        // presenter, so sync errors that arrive after the screen is gone are dropped.
        if(getRootView() == null || !getRootView().isAttachedToWindow() || getPresenter() == null){
            return;
        }
        Logger.debug(TAG, "handleSyncError from Ecomm Activity");
        ((EcommPresenter)getPresenter()).handleSyncError(message);
    }

    /**
     * Three gates in order: a location provider must be enabled (otherwise a settings dialog is
     * shown), then the fine-location permission (otherwise a request with code 99), then
     * getDeviceLocation. The permission path resumes in onRequestPermissionsResult.
     */
    public void requestDeviceLocation() {
        if(!locationEnabled()){
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            getDeviceLocation();
        } else {
            // When PermissionHelper calls this listener, it issues the request with code 99, which
            // onRequestPermissionsResult matches.
            PermissionHelper.checkLocationPermission(this, new PermissionHelper.OnPermissionRequiredListener() {
                @Override
                public void onPermissionRequired() {
                    ActivityCompat.requestPermissions(EcommActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
                }
            });
        }

    }

    /**
     * Returns true if either the GPS or the network provider is enabled. Otherwise it shows a
     * dialog and returns false so the caller stops. An exception from isProviderEnabled counts as
     * that provider being disabled.
     */
    private boolean locationEnabled(){
        LocationManager lm = (LocationManager)
                this.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        if(!gps_enabled && !network_enabled) {
            AlertDialogUiBinding alertDialogUiBinding = AlertDialogUiBinding.inflate(LayoutInflater.from(this));
            alertDialogUiBinding.alertDialogTitle.setText(R.string.store_address_list_enable_gps_title);
            alertDialogUiBinding.alertDialogMessage.setText(R.string.store_address_gps_msg);
            // The positive button is labelled cancel and only dismisses the dialog. The negative
            // button opens the system location settings.
            alertDialogUiBinding.btnAlertDialogPositive.setText(R.string.str_cancel);
            alertDialogUiBinding.btnAlertDialogNegative.setText(R.string.str_settings);

            // The dialog is built before the listeners are set so that both click handlers can
            // dismiss it.
            final androidx.appcompat.app.AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setView(alertDialogUiBinding.getRoot());

            alertDialogUiBinding.btnAlertDialogPositive.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            alertDialogUiBinding.btnAlertDialogNegative.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
            dialog.show();
            return false;
        }else
            return true;
    }

    /**
     * Three-step lookup: the fused last location first, then the best enabled fine-accuracy
     * LocationManager provider's last fix, then fresh updates. Results only reach activities that
     * implement EcommActivityLocationListener. A failed task goes on to LocationManager; a
     * cancelled task or a null provider reports nothing.
     */
    private void getDeviceLocation() {
        try {
            FusedLocationProviderClient mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            com.google.android.gms.tasks.Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
            locationResult.addOnCompleteListener(this, new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull com.google.android.gms.tasks.Task<Location> task) {
                    if (task.isSuccessful() || task.getException() != null) {
                        // A failed task (no Play services) counts as no fix, so LocationManager is asked.
                        Location location = task.isSuccessful() ? task.getResult() : null;
                        if (location != null) {
                            LatLng latlng = new LatLng(location.getLatitude(),location.getLongitude());

                            if(EcommActivity.this instanceof EcommActivityLocationListener)
                                ((EcommActivityLocationListener) EcommActivity.this).onDeviceLocationRetrieved(latlng);
                        } else {
                            LocationManager locationManager = (LocationManager)
                                    EcommActivity.this.getSystemService(Context.LOCATION_SERVICE);

                            Criteria criteria = new Criteria();
                            criteria.setAccuracy(Criteria.ACCURACY_FINE);
                            String provider = locationManager.getBestProvider(criteria, true);
                            if(provider != null){
                                android.location.Location locationDeprecated = locationManager.getLastKnownLocation(provider);
                                if(locationDeprecated != null){
                                    if(EcommActivity.this instanceof EcommActivityLocationListener)
                                        ((EcommActivityLocationListener) EcommActivity.this).onDeviceLocationRetrieved(new LatLng(locationDeprecated.getLatitude(),locationDeprecated.getLongitude()));
                                }else{
                                    //schedule new location
                                    if(EcommActivity.this instanceof EcommActivityLocationListener) {
                                        // onDeviceLocationFailed is reported straight away while
                                        // getNewLocation keeps a progress dialog up. That request
                                        // may later call onDeviceLocationRetrieved, so a listener
                                        // can receive both calls.
                                        getNewLocation();
                                        ((EcommActivityLocationListener) EcommActivity.this).onDeviceLocationFailed();
                                    }
                                }
                            }
                        }
                    }
                }
            });
        } catch (SecurityException e)  {
            // Thrown when the location permission is missing at call time. It is only logged, and
            // the listener hears nothing.
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Implemented by subclasses that want location results. getDeviceLocation checks instanceof
     * before each delivery and before scheduling getNewLocation.
     */
    public interface EcommActivityLocationListener{
        void onDeviceLocationRetrieved(LatLng location);
        void onDeviceLocationFailed();
    }

    /**
     * Routes by request code. The audio code restarts recognition with the default intent. Code 99
     * re-checks the fine-location permission and reruns getDeviceLocation. A denied or cancelled
     * request does nothing, and every code still reaches super afterwards.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_AUDIO_RECORD: {
                if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    triggerSpeechRecognizer(null);
                }
            }
            break;
            case 99: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    getDeviceLocation();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Fires once the recognizer is ready, so the overlay appears only after listening has actually
     * started.
     */
    @Override
    public void onReadyForSpeech(Bundle bundle) {
        showUIForVoiceAssitant();
    }

    /**
     * Default overload: shows the overlay in listening mode.
     */
    public void showUIForVoiceAssitant() {
        showUIForVoiceAssitant(true);
    }

    /**
     * showVoiceHelperUI attaches the view only once, while initHelperUI rebinds the click
     * listeners on every call. Passing false shows the overlay with its current button state and
     * does not start the listening animation.
     */
    public void showUIForVoiceAssitant(boolean pIsForRedirectionToSearch) {
        showVoiceHelperUI();
        initHelperUI();
        if(pIsForRedirectionToSearch){
            setListeningModeOnVoiceHelperUI();
        }
    }

    @Override
    public void onRmsChanged(float v) {
        Logger.error(TAG, "onRmsChanged "+v);
    }

    @Override
    public void onBufferReceived(byte[] bytes) {
        // The bytes are turned into a String with the platform charset purely for logging.
        Logger.error(TAG, "onBufferReceived "+(new String(bytes)));
    }

    @Override
    public void onEndOfSpeech() {
        // Leaves listening mode without an error, restoring the idle mic and the
        // voice_assistant_msg text. onResults or onError may follow and set the state again.
        HideUIForVoiceAssistant(false,null,getString(R.string.voice_assistant_msg));
    }

    private void HideUIForVoiceAssistant(boolean pHasError, String pErrorMessage, String pMessage) {
        setListeningModeOffVoiceHelperUI(pHasError,pErrorMessage,pMessage);
    }

    /**
     * Maps recognizer error codes to string resources, and unlisted codes keep the general
     * message. A speech timeout maps to null, so pHasError is false and the idle mic shows with no
     * toast. For example, ERROR_NETWORK gives speech_error_network, a toast and the red mic.
     */
    @Override
    public void onError(int error) {
        String mError = getString(R.string.speech_error_general);
        switch (error){
            case SpeechRecognizer.ERROR_NO_MATCH:
                mError =  getString(R.string.speech_error_no_match);
                    break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                mError = getString(R.string.speech_error_network_timeout);
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                mError = getString(R.string.speech_error_network);
                break;
            case SpeechRecognizer.ERROR_AUDIO:
                mError = getString(R.string.speech_error_audio);
                break;
            case SpeechRecognizer.ERROR_SERVER:
                mError = getString(R.string.speech_error_server);
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                mError = getString(R.string.speech_error_client);
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                mError = null; // speech timeout is not shown as an error
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                mError = getString(R.string.speech_error_busy);
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                mError = getString(R.string.speech_error_insufficient_permissions);
                break;
        }
        setListeningModeOffVoiceHelperUI(mError!=null,mError,getString(R.string.voice_assistant_msg));
    }

    @Override
    public void onResults(Bundle bundle) {
        setListeningModeOffVoiceHelperUI(false,null,getString(R.string.voice_assistant_msg));
    }

    @Override
    public void onPartialResults(Bundle bundle) {
        Logger.error(TAG, "onPartialResults");
    }

    @Override
    public void onEvent(int i, Bundle bundle) {
        Logger.error(TAG, "onEvent "+i);
    }

    @Override
    public void onBeginningOfSpeech() {

    }

    /**
     * Overload that never allows the placeholder address.
     */
    protected void launchStoreActivity(boolean pIncludeAddress, boolean pStartForResult, int pRequestCode, SubBanner pSelectedBanner, Activity pActivity) {
        launchStoreActivity(pIncludeAddress, false, pStartForResult, pRequestCode, pSelectedBanner, pActivity);
    }

    /**
     * Builds the StoreActivity intent from UserState: the saved address, the chosen banner and the
     * default store id, each added only when present. The activity is started from pActivity, so
     * any result goes back to pActivity rather than necessarily to this activity.
     */
    protected void launchStoreActivity(boolean pIncludeAddress, boolean pAllowDummyAddress, boolean pStartForResult, int pRequestCode, SubBanner pSelectedBanner, Activity pActivity) {
        Intent intent = new Intent(pActivity, StoreActivity.class);
        if (pIncludeAddress) {
            String addressId = UserState.getAddressID(true);
            Address mAddress = null;
            // For example, id "DummyID" with pAllowDummyAddress false is cleared, because the
            // match ignores case, so no KEY_DEFAULT_ADDRESS extra is added. With true, it is
            // looked up in the saved list like any other id.
            if (addressId != null && addressId.equalsIgnoreCase("dummyID") && !pAllowDummyAddress) {
                addressId = null;
            }
            if (addressId != null) {
                UserSavedAddressList userSavedAddressList = UserSavedAddressList.getSavedAddressList();
                // The address extra is added only when the saved list exists and returns an
                // address for the id.
                if (userSavedAddressList != null)
                    mAddress = userSavedAddressList.getAddress(addressId);
            }
            if (mAddress != null)
                intent.putExtra("KEY_DEFAULT_ADDRESS", mAddress);
        }

        if (pSelectedBanner != null) {
            intent.putExtra("KEY_SELECTED_CATEGORY_ID", pSelectedBanner);
        }

        if (UserState.getDefaultStore() != null) {
            intent.putExtra("store_id", UserState.getDefaultStore().getStoreId());
        }

        // pRequestCode is used only when the activity is started for a result.
        if (pStartForResult) {
            pActivity.startActivityForResult(intent, pRequestCode);
        } else {
            pActivity.startActivity(intent);
        }
    }

    /**
     * Inflated with a null parent so it can be attached later. The empty click listener makes the
     * overlay clickable, so taps on it do not reach the views beneath.
     */
    private View getHelperUI() {
        if(voiceHelperView == null){
            voiceHelperView = LayoutInflater.from(this).inflate(R.layout.voice_search_helper_ui,null);
            voiceHelperView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        return voiceHelperView;
    }

    /**
     * First child of android.R.id.content, which is the layout set through setContentView. The
     * overlay is added to and removed from this view.
     */
    public ViewGroup getRootView() {
        return  (ViewGroup) ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Runs on every show. setOnClickListener replaces the earlier listeners, so they do not stack.
     */
    private void initHelperUI() {
        getHelperUI().findViewById(R.id.btClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideVoiceHelperUI();
            }
        });

        getHelperUI().findViewById(R.id.ibVoiceSearchHelperSpeakButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null tag means listening is in progress (set in
                // setListeningModeOnVoiceHelperUI, cleared in setListeningModeOffVoiceHelperUI
                // and hideVoiceHelperUI),
                // so taps during listening are ignored.
                if(v.getTag() == null) {
                    startListening(null);
                }
            }
        });
    }

    /**
     * Square whose side is speak_bg_side truncated to whole pixels, placed at the bottom. For
     * example, 120.6 px gives 120 by 120. CoordinatorLayout params are used for the root view.
     */
    public ViewGroup.LayoutParams voiceHelperUIParams() {

        float side = EcommActivity.this.getResources().getDimension(R.dimen.speak_bg_side);
        int w = (int) side;

        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(w, w);
        layoutParams.anchorGravity = Gravity.BOTTOM;
        layoutParams.gravity = Gravity.BOTTOM;
        return layoutParams;
    }

    /**
     * The getParent check makes repeated calls harmless. onHelperUIVisible(true) fires only when
     * the view is actually attached.
     */
    private void showVoiceHelperUI() {
        View helperUI = getHelperUI();
        if(helperUI!=null && helperUI.getParent() == null) {
            getRootView().addView(helperUI, voiceHelperUIParams());
            onHelperUIVisible(true);
        }
    }

    /**
     * Hook with an empty default. It is called with true on attach and with false on detach of the
     * overlay.
     */
    public void onHelperUIVisible(boolean pIsVisible){

    }

    /**
     * Detaches the overlay and resets the speak button's tag and idle icon, so the next show
     * starts idle. Does nothing when the overlay is not attached.
     */
    public void hideVoiceHelperUI() {
        View helperUI = getHelperUI();
        if(helperUI!=null && helperUI.getParent() != null) {
            getRootView().removeView(helperUI);
            helperUI.findViewById(R.id.ibVoiceSearchHelperSpeakButton).setTag(null);
            helperUI.findViewById(R.id.ibVoiceSearchHelperSpeakButton).setBackgroundResource(R.drawable.ic_mic_circle_01);
            onHelperUIVisible(false);
        }
    }

    /**
     * Replaces the mic background with the animated drawable and starts it. It also tags the
     * button so that taps are ignored until listening ends, and hides any earlier error text.
     */
    private void setListeningModeOnVoiceHelperUI(){
        getHelperUI().findViewById(R.id.ibVoiceSearchHelperSpeakButton).setBackground(null);
        AnimationDrawable mAnimationDrawable = (AnimationDrawable)ContextCompat.getDrawable(this,R.drawable.voice_helper_button_animation);
        getHelperUI().findViewById(R.id.ibVoiceSearchHelperSpeakButton).setBackground(mAnimationDrawable);

        getHelperUI().findViewById(R.id.ibVoiceSearchHelperSpeakButton).setTag("Listening");

        ((TextView)getHelperUI().findViewById(R.id.tvVoiceSearchHelperError)).setVisibility(View.GONE);

        mAnimationDrawable.start();

        ((TextView)getHelperUI().findViewById(R.id.tvVoiceSearchHelperString)).setText(R.string.voice_listening);

    }

    private void setListeningModeOffVoiceHelperUI(boolean pHasError, String pErrorMessage, String pMessage) {
        // Ignored when the overlay is not attached, so recognizer callbacks that arrive after
        // hideVoiceHelperUI change nothing.
        if(getHelperUI().getParent() == null){
            return;
        }
        getHelperUI().findViewById(R.id.ibVoiceSearchHelperSpeakButton).setBackground(null);
        // Clearing the tag re-enables taps on the speak button.
        getHelperUI().findViewById(R.id.ibVoiceSearchHelperSpeakButton).setTag(null);

        // On an error it shows a toast, puts the message in the error view and switches to the red
        // mic. Otherwise it restores the plain mic icon.
        if(pHasError){
            Toast.makeText(this,pErrorMessage,Toast.LENGTH_SHORT).show();
            ((TextView)getHelperUI().findViewById(R.id.tvVoiceSearchHelperError)).setText(pErrorMessage);
            getHelperUI().findViewById(R.id.ibVoiceSearchHelperSpeakButton).setBackgroundResource(R.drawable.ic_mic_red_circle);
        }
        else {
            getHelperUI().findViewById(R.id.ibVoiceSearchHelperSpeakButton).setBackgroundResource(R.drawable.ic_mic_circle_01);
        }

        ((TextView)getHelperUI().findViewById(R.id.tvVoiceSearchHelperString)).setText(pMessage);


    }

    /**
     * Callback pair used by verifyIfRecordAudioPermissionIsAvailable. Exactly one of the two
     * methods is called per check.
     */
    interface PermissionStateResponseListener{
        void onPermissionAvailable();
        void onPermissionNotAvailable();
    }

    /**
     * Passes the message, the optional metadata bundle and a display string from AppUtils to
     * ErrorScreenActivity under request code 1001, which onActivityResult matches.
     */
    private void navigateToErrorScreen(Message errorDetail, Bundle mMetaData) {
        Logger.debug(TAG, "navigateToErrorScreen");
        Intent intent = new Intent(this, ErrorScreenActivity.class);
        if(mMetaData != null) {
            Logger.debug(TAG, "putting bundle extra");
            intent.putExtra("meta_data", mMetaData);
        }
        intent.putExtra("message_data", errorDetail);
        intent.putExtra("error_screen_message",AppUtils.getInstance().getString(errorDetail));
        startActivityForResult(intent,1001);
    }

    @Override
    public void onGlobalError(Message errorDetail, Bundle mMetaData) {
        navigateToErrorScreen(errorDetail,mMetaData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1001) {
            ((EcommPresenter)getPresenter()).setErrorScreenVisible(false);
            if(resultCode == Activity.RESULT_OK) {
                Bundle  meta=null;
                if(data !=null && data.hasExtra("meta_data")) {
                    Logger.debug(TAG, "got meta meta");
                    meta = data.getBundleExtra("meta_data");
                }

                handleGlobalError(data, meta);
            }
        }
    }

    private void handleGlobalError(Intent data, Bundle mMetaData) {
        /*this is for sync cart error retry*/
        if(isCartSyncError(mMetaData)){
            CartManager.getCartManager().autoSyncTimer(false);
        }
        else{
            handleGlobalTryAgain(data,mMetaData);
        }
    }

    /**
     * Default retry finishes this activity and relaunches it with its original intent. Subclasses
     * can override this protected method.
     */
    protected void handleGlobalTryAgain(Intent data, Bundle mMetaData){
        finish();
        startActivity(getIntent());
    }

    /**
     * Uses reference equality against IConstants.RetryActions.CART_SYNC. A null bundle or a
     * missing source gives false.
     */
    protected boolean isCartSyncError(Bundle mMetaData){
        Logger.debug(TAG,"isCartSyncError");
        if(mMetaData !=null && mMetaData.getSerializable("source") == IConstants.RetryActions.CART_SYNC){
            Logger.debug(TAG,"got bundle");
            return true;
        }
        return false;
    }

    protected boolean isForceUpdateRequired() {
        //1.Obtain the force update config string
        String isUpdateRequired = PreferencesHelper.getInstance().getPreferenceValue("app_min_support_version", "");
        // Reads the config string and takes the text between the first '(' and the first ')'. For
        // example, "v(270)" gives 270, and 266 < 270 returns true. "(266)", "(abc)", "()" or a
        // string without both brackets return false.
        if(!TextUtils.isEmpty(isUpdateRequired) && isUpdateRequired.indexOf("(") != -1 && isUpdateRequired.indexOf(")") != -1){
            //2. Obtain the version number from the config string received
            isUpdateRequired = isUpdateRequired.substring(isUpdateRequired.indexOf("(") + 1, isUpdateRequired.indexOf(")"));
            //3. Check if force update screen is to be displayed (266 is this build's version code)
            if (!TextUtils.isEmpty(isUpdateRequired) && TextUtils.isDigitsOnly(isUpdateRequired) && 266 < Integer.parseInt(isUpdateRequired)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks Play for update info asynchronously. Only UPDATE_AVAILABLE starts the immediate flow,
     * with request code 1220.
     */
    protected void initUpdate(){
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo result) {
                if (result.updateAvailability()
                        == UpdateAvailability.UPDATE_AVAILABLE) {
                    // An update is available, start the immediate update flow.
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                result,
                                AppUpdateType.IMMEDIATE,
                                EcommActivity.this,
                                1220);
                        // finish is reached only when the flow started. A SendIntentException is
                        // logged, and the activity stays open.
                        finish();
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger.debug(TAG, "no update");
                }
            }
        });
    }

    /**
     * Fallback used when no cached fix exists. It requests high-accuracy updates at a 20000 ms (20
     * s) interval, behind a progress dialog.
     */
    private void getNewLocation() {
        FusedLocationProviderClient mFusedLocationClient
                = LocationServices.getFusedLocationProviderClient(this);
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(20000);
        showProgressDialog(getString(R.string.str_fetch_location));
        LocationCallback mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // The dialog is hidden on every callback, including callbacks with no usable
                // location.
                hideProgressDialog();
                // A null result shows a toast and returns, and the updates stay registered for the
                // next interval.
                if (locationResult == null) {
                    Toast.makeText(EcommActivity.this, R.string.could_not_find_location, Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean locationFound = false;

                // The cast relies on the caller: getDeviceLocation calls this method only when the
                // activity implements EcommActivityLocationListener. Each non-null location in a
                // batch is delivered, because the loop does not stop at the first one.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        ((EcommActivityLocationListener) EcommActivity.this).onDeviceLocationRetrieved
                                (new LatLng(location.getLatitude(), location.getLongitude()));
                        mFusedLocationClient.removeLocationUpdates(this);
                        locationFound = true;
                    }
                }
                if (!locationFound) {
                    Toast.makeText(EcommActivity.this, R.string.could_not_find_location, Toast.LENGTH_SHORT).show();
                }
            }
        };

        // Either fine or coarse permission is enough. With neither, the dialog is hidden and no
        // request is made.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            hideProgressDialog();
            return;
        }

        // Only one request is tracked: the previous callback is removed before the new one is
        // stored, so onDestroy has a single request to remove.
        if (locationUpdatesClient != null && locationUpdatesCallback != null) {
            locationUpdatesClient.removeLocationUpdates(locationUpdatesCallback);
        }
        locationUpdatesClient = mFusedLocationClient;
        locationUpdatesCallback = mLocationCallback;
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback,
                null /* Looper */);
    }

    /**
     * Posts to the UI thread so location callbacks can call it. Any exception while showing the
     * dialog is only logged.
     */
    private void showProgressDialog(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    progressDialog = new ProgressDialog(EcommActivity.this,
                            R.style.CustomProgressDialog);
                    progressDialog.setMessage(msg);
                    progressDialog.show();
                    progressDialog.setCanceledOnTouchOutside(false);
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Posts to the UI thread and cancels the shared dialog only if it is showing. Exceptions are
     * logged.
     */
    private void hideProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.cancel();
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        if (locationUpdatesClient != null && locationUpdatesCallback != null) {
            locationUpdatesClient.removeLocationUpdates(locationUpdatesCallback);
        }
        if (doAddCartListener()) {
            UserState.getCartManager().removeListener(this);
        }
        super.onDestroy();
    }

    /**
     * Defaults to false. Subclasses return true to receive cart callbacks between onCreate and
     * onDestroy.
     */
    protected boolean doAddCartListener() {
        return false;
    }
}
