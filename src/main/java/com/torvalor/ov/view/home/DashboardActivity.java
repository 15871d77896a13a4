/*
 * Runs the main home screen: a toolbar and navigation-drawer shell whose content area shows either
 * the dashboard fragment or the on-trip fragment, depending on whether a cab booking ID is stored
 * in preferences. onCreate builds the bindings, view model, receivers and picture-in-picture
 * parameters. onResume refreshes the drawer header from the cached customer and registers the
 * version-update receiver, which onPause unregisters. The view model's API response stream
 * delivers the user-details result for request 1014, which replaces the cached customer, reloads
 * the fragment and compares device ids. Push broadcasts, GPS changes and picture-in-picture
 * transitions feed back into fragment choice or layout.
 */
package com.torvalor.ov.view.home;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Rational;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.OneTimeWorkRequest;

import com.app.progressbar.LoadingProgressBarDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvalor.ov.R;
import com.torvalor.ov.app_service.OVNewVersionUpdateService;
import com.torvalor.ov.app_service.UpdatePushNotificationIdAndDeviceID;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityMainBinding;
import com.torvalor.ov.databinding.NavHeaderMainBinding;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.application.OVApplication;
import com.torvalor.ov.view.home.fragment.DashboardFragment;
import com.torvalor.ov.view.home.fragment.OnTripFragment;
import com.torvalor.ov.view.home.offers.OffersActivity;
import com.torvalor.ov.view.profile.EditProfileActivity;
import com.torvalor.ov.view.trip.ongoing_trip.MapBaseActivity;
import com.torvalor.ov.viewmodel.home.HomeViewModel;
import com.torvalor.ov.workManager.UpdateDeviceDetailWorker;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Objects;

public class DashboardActivity extends MapBaseActivity implements NavigationView.OnNavigationItemSelectedListener, APIResponseHandler, View.OnClickListener {
    private ActivityMainBinding mActivityMainBinding;
    private HomeViewModel mViewModel;
    /**
     * Loading dialog shown on a LOADING response and dismissed on SUCCESS or ERROR.
     */
    private AlertDialog progressDialogTransparent;
    // Defining Constants
    private final static String TAG = "DashboardActivity";
    /**
     * Set once in initialize. When it is false, the user-details request is never sent by this
     * activity instance.
     */
    public boolean mIsNetworkConnectionAvailable;
    /**
     * Null until onCreateOptionsMenu runs. It is kept so the helper can refresh the icon later
     * from onResume and from push broadcasts.
     */
    private MenuItem mNotificationIcon;
    protected NavHeaderMainBinding mNavigationHeaderMainBinding;
    private DashboardUtilityHelper mDashboardUtilityHelper;
    private Toolbar mToolbar;
    private DashboardFragment mDashboardFragment;
    private OnTripFragment mOnTripFragment;
    private Customer mAppCustomerInstance;
    private FragmentManager mSupportFragmentManager;
    /**
     * elapsedRealtime of the last accepted options-menu click. The starting value of 0 lets the
     * first click through once the device has been up for more than a second.
     */
    private long mLastClickTime = 0;
    /**
     * At most one decimal digit. Locale.US symbols keep the separator a dot whatever the device
     * locale.
     */
    private DecimalFormat mDecimalFormat;
    private BroadcastReceiver mAppNewVersionUpdateAvailReceiver;
    private String mUserID;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Mirrors the CAB_BOOKING_ID preference. A non-null value is what back handling and
     * picture-in-picture entry check before acting.
     */
    private String mCurrentCabBookingID;
    /**
     * Changed only by onPictureInPictureModeChanged. It stops back presses from asking for
     * picture-in-picture while already in it.
     */
    private boolean isAppInPipMode;
    /**
     * Created only on API 26 and above. Below that it stays null, and doEnterInPiPMode's version
     * check keeps it from being read.
     */
    private PictureInPictureParams.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //bindingActivityWithLayout
        initialize();
        // mActivityMainBinding is assigned inside initialize through setContentView, so every
        // binding read from here on depends on initialize running first.
        mToolbar = mActivityMainBinding.mainContent.toolbar;
        isAppInPipMode = false;

        DrawerLayout drawer = mActivityMainBinding.drawerLayout;
        NavigationView navigationView = mActivityMainBinding.navView;

        //Binding Navigation drawer object
        mNavigationHeaderMainBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.nav_header_main, navigationView, true);
        // The drawer header is bound to the same HomeViewModel as the main layout, so both views
        // read one state.
        mNavigationHeaderMainBinding.setViewModel(mViewModel);
        setSupportActionBar(mToolbar);
        // requireNonNull throws if no action bar is attached. The setSupportActionBar call just
        // above is what provides it.
        Objects.requireNonNull(getSupportActionBar()).setTitle("");

        // The toggle links the toolbar's navigation icon to the drawer. syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // To receive push notifications
        LocalBroadcastManager.getInstance(DashboardActivity.this).registerReceiver(mNotificationReceiver, new IntentFilter("PUSH_NOTIFICATION_RECEIVED"));

        // Must follow the header inflation above, because it attaches the listener to the header's
        // profile image.
        doAddUserProfileClickListener();

        doValidateAndUpdateUserDeviceDetail();
        Utility.checkNotificationPermission(this);
        // Picture-in-picture parameters exist only from API 26. The 1:1 ratio is fixed once here
        // and reused on every entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            builder = new PictureInPictureParams.Builder();
            Rational aspectRatio = new Rational(1, 1);
            builder.setAspectRatio(aspectRatio );
        }

    }


    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving the app, for example by pressing home, attempts picture-in-picture.
        // doEnterInPiPMode does nothing unless a booking ID is held.
        doEnterInPiPMode();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean inPipMode) {
        super.onPictureInPictureModeChanged(inPipMode);
        isAppInPipMode = inPipMode;
        // In picture-in-picture the app bar is hidden, so the small window shows only the fragment
        // content.
        mActivityMainBinding.mainContent.appBarLayout.setVisibility(isAppInPipMode ? View.GONE : View.VISIBLE);
        // New match-parent params replace the container's params on each change. The top margin
        // drops to 0 in picture-in-picture and returns to the action bar height when restored.
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = inPipMode ? 0 : Objects.requireNonNull(getSupportActionBar()).getHeight();
        mActivityMainBinding.mainContent.loadingScreenLayout.setLayoutParams(layoutParams);
    }

    // Initializing
    private void initialize() {
        // The fragment manager, both fragment instances and the helper are created first because
        // doLoadFragment, at the end of this method, needs all of them.
        mSupportFragmentManager = getSupportFragmentManager();
        mDashboardFragment = new DashboardFragment();
        mOnTripFragment = new OnTripFragment();
        mDashboardUtilityHelper = new DashboardUtilityHelper(DashboardActivity.this);
        mUserID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", DashboardActivity.this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Analytics events are tied to the Firebase user id read from preferences.
        mFirebaseAnalytics.setUserId(mUserID);

        //Binding activity with layout
        mActivityMainBinding = DataBindingUtil.setContentView(DashboardActivity.this, R.layout.activity_main);
        // ViewModelProviders returns the same HomeViewModel across configuration changes. init
        // still runs on every onCreate.
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mViewModel.init();
        mActivityMainBinding.setViewModel(mViewModel);

        progressDialogTransparent = new LoadingProgressBarDialog.Builder().setContext(this).setMessage(getString(R.string.please_wait)).build();
        // The observer is tied to this activity's lifecycle. Every API result for this screen goes
        // through onAPIResponseHandler.
        mViewModel.apiResponseMutableLiveData.observe(this, this::onAPIResponseHandler);

        mDecimalFormat = new DecimalFormat("##.#", new DecimalFormatSymbols(Locale.US));

        // Network availability is checked only once here. If the device is offline, request 1014
        // is not sent and the cached customer stays as it was.
        mIsNetworkConnectionAvailable = Utility.isNetworkAvailable(this);
        // Fetch the user details
        if (mIsNetworkConnectionAvailable)
            mViewModel.doGetUserDetails(mUserID, 1014);

        // The receiver is only created here. onResume registers it and onPause unregisters it, so
        // the update dialog can appear only while the activity is in the foreground.
        mAppNewVersionUpdateAvailReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Calling equalsIgnoreCase on the constant means a null action gives false instead
                // of throwing.
                if (OVNewVersionUpdateService.OV_NEW_VERSION_UPDATE_AVAIL.equalsIgnoreCase((intent.getAction()))) {
                    mDashboardUtilityHelper.doShowAppUpdateDialog();
                }
            }
        };

        // Load fragment
        doLoadFragment();
    }

    private void doValidateAndUpdateUserDeviceDetail() {
        boolean IS_DEVICE_DETAIL_UPDATE = AppPreferencesManager.getBoolean("IS_DEVICE_DETAIL_UPDATE", this);
        String SAVED_APP_VERSION = AppPreferencesManager.getString("SAVED_APP_VERSION", this);
        // Stays null if the package lookup fails. Objects.equals then compares null with the saved
        // version.
        String installedAppVersion = null;
        try {
            installedAppVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Utility.printLogs(TAG, "AppVersionNotFound");
        }
        // The device-detail worker is queued when details were never saved or the saved app
        // version is not the installed one.
        if (!IS_DEVICE_DETAIL_UPDATE || !Objects.equals(installedAppVersion, SAVED_APP_VERSION)) {
            doStartWorkToSaveDeviceDetail();
        }
    }

    /**
     * Opens the profile editor from the drawer header image. It needs mNavigationHeaderMainBinding
     * to be inflated already.
     */
    public void doAddUserProfileClickListener() {
        mNavigationHeaderMainBinding.userProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(DashboardActivity.this, EditProfileActivity.class);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        final int buttonPressedID = v.getId();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main_menu, menu);
        mNotificationIcon = menu.findItem(R.id.action_notifications);
        // The helper receives the menu item so it can update the notification icon itself.
        mDashboardUtilityHelper.setNotificationIcon(mNotificationIcon);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ignore clicks repeated within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            // Example: a click at 5000 ms is accepted, and one at 5600 ms is dropped because 600 <
            // 1000. mLastClickTime is not updated on a drop, so a click at 6100 ms passes (1100 ≥
            // 1000).
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        int itemId = item.getItemId();
        if (itemId == R.id.action_notifications) {
            startActivity(new Intent(DashboardActivity.this, NotificationsActivity.class));
            return true;
        } else if (itemId == R.id.action_offers) {
            startActivity(new Intent(DashboardActivity.this, OffersActivity.class));
            return true;
        } else {
            // Items that are neither notifications nor offers fall back to the default handling.
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // mIsGPS is re-read on every resume because the user may have switched GPS off while away.
        mIsGPS = locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER );
        mDashboardUtilityHelper.setNotificationIcon(mNotificationIcon);

        // Reads the customer cached by the 1014 response, so the header shows the latest details
        // the activity has stored.
        mAppCustomerInstance = AppInstance.getAppInstance().getAppCustomerInstance(this);
        mNavigationHeaderMainBinding.userName.setText(mAppCustomerInstance.getFirstName() + " " + mAppCustomerInstance.getLastName());
        mNavigationHeaderMainBinding.referalCodeInDrawer.setText(getString(R.string.hint_referral_code) + ": " + mAppCustomerInstance.getReferralCode());
        String averageRatingStr = mDecimalFormat.format(mAppCustomerInstance.getRatingDetails().getOverAllRating());
        // The format drops a trailing zero. A rating of 4 gives "4", which becomes "4.0", while
        // 4.36 gives "4.4" and is kept as it is.
        averageRatingStr = averageRatingStr.length() == 1 ? averageRatingStr + ".0" : averageRatingStr;
        mNavigationHeaderMainBinding.averageRating.setText(averageRatingStr);
        mNavigationHeaderMainBinding.ratingBar.setRating(mAppCustomerInstance.getRatingDetails().getOverAllRating());

        // With no profile URL, the header image is left unchanged. Otherwise Glide shows the blank
        // picture while loading and if the load fails.
        if (mAppCustomerInstance.getProfileUrl() != null) {
            Glide.with(getApplicationContext()).load(mAppCustomerInstance.getProfileUrl()).error(R.drawable.blank_profile_picture).placeholder(R.drawable.blank_profile_picture).into(mNavigationHeaderMainBinding.userProfileImage);
        }

        mCurrentCabBookingID = AppPreferencesManager.getString("CAB_BOOKING_ID", this);
        // The fragment is re-chosen only when a booking ID is stored, so a trip started while the
        // activity was away shows the on-trip fragment.
        if (mCurrentCabBookingID != null) {
            Utility.printLogs("DashboardOnResume", mCurrentCabBookingID);
            doLoadFragment();
        }
        // Registered on every resume to pair with the unregister in onPause.
        LocalBroadcastManager.getInstance(this).registerReceiver(mAppNewVersionUpdateAvailReceiver, new IntentFilter(OVNewVersionUpdateService.OV_NEW_VERSION_UPDATE_AVAIL));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // Only request 1001 is handled. RESULT_OK is taken as GPS enabled, and any other
            // result as disabled.
            updateFragmentOnGPSStatusChange(resultCode == Activity.RESULT_OK ? true : false);
        }
    }

    /**
     * Stores the flag and forwards it to whichever tagged fragment is visible, checking the
     * dashboard first. If neither is visible, only the flag changes.
     */
    private void updateFragmentOnGPSStatusChange(boolean isGPS) {
            this.mIsGPS = isGPS;
            //Trigger fragment to enable and disable location services
            DashboardFragment dashboardFragment = (DashboardFragment) mSupportFragmentManager.findFragmentByTag(getString(R.string.home));
            OnTripFragment onTripFragment = (OnTripFragment) mSupportFragmentManager.findFragmentByTag(getString(R.string.title_my_trips));

            if (dashboardFragment != null && dashboardFragment.isVisible()) {
                dashboardFragment.updateGPSStateToChild(this.mIsGPS);
            } else if (onTripFragment != null && onTripFragment.isVisible()) {
                onTripFragment.updateGPSStateToChild(this.mIsGPS);
            }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns after dialogs or other screens close, so the GPS state is read again and
        // pushed to the visible fragment.
        updateFragmentOnGPSStatusChange(((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mAppNewVersionUpdateAvailReceiver);
    }

    /**
     * Shows the on-trip fragment while a cab booking is active, otherwise the dashboard fragment.
     */
    private void doLoadFragment() {
        // The customer's current booking ID is copied into preferences when present. A null ID
        // does not clear a stored one, so an ID stored earlier still selects the on-trip fragment.
        Customer mCustomer = AppInstance.getAppInstance().getAppCustomerInstance(this);
        if (mCustomer.getCustomerCurrentBookingId() != null) {
            AppPreferencesManager.putString("CAB_BOOKING_ID", mCustomer.getCustomerCurrentBookingId(), this);
        }
        mCurrentCabBookingID = AppPreferencesManager.getString("CAB_BOOKING_ID", this);
        //loadingFragment
        DashboardFragment dashboardFragment = (DashboardFragment) mSupportFragmentManager.findFragmentByTag(getString(R.string.home));
        OnTripFragment onTripFragment = (OnTripFragment) mSupportFragmentManager.findFragmentByTag(getString(R.string.title_my_trips));

        // Each fragment is added only when no fragment with its tag exists yet, so repeated calls
        // do not replace a fragment that is already showing. Example: ID stored, dashboard
        // showing, no on-trip tag, so the second branch swaps in the on-trip fragment.
        if (mCurrentCabBookingID == null && dashboardFragment == null) {
            Utility.printLogs("onLocationReceived", "dashboardFragment-> doLoadFragment -> dashboardFragmentLocal called");
            // commitAllowingStateLoss avoids the exception that commit throws after state is
            // saved, since this also runs from broadcasts and API callbacks.
            mSupportFragmentManager.beginTransaction().replace(R.id.loadingScreenLayout, mDashboardFragment, getString(R.string.home)).commitAllowingStateLoss();
        } else if (mCurrentCabBookingID != null && onTripFragment == null) {
            mSupportFragmentManager.beginTransaction().replace(R.id.loadingScreenLayout, mOnTripFragment, getString(R.string.title_my_trips)).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregister to receive message
        LocalBroadcastManager.getInstance(DashboardActivity.this).unregisterReceiver(mNotificationReceiver);
        // Removes the view model's customer document listener, if one is held, so it stops
        // delivering updates after the activity is gone.
        if (mViewModel.getCustomerDocListner() != null)
            mViewModel.getCustomerDocListner().remove();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer. Outside PiP, while a booking ID is held, it tries to
        // enter PiP instead of finishing. Otherwise the default back handling runs.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (!isAppInPipMode && mCurrentCabBookingID != null) {
            doEnterInPiPMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        return mDashboardUtilityHelper.onNavigationItemSelected(item);
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so it receives push broadcasts even
     * while the activity is paused.
     */
    private BroadcastReceiver mNotificationReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String bookingStatus = intent.getStringExtra("KEY_BOOKING_DATA");
            String bookingType = intent.getStringExtra("BOOKINGTYPE");
            String book_id = intent.getStringExtra("CAB_BOOKING_ID");

            String existingCABId = AppPreferencesManager.getString("CAB_BOOKING_ID", DashboardActivity.this);
            long LAST_EXECUTED_TRIP_STATUS = AppPreferencesManager.getLong("LAST_EXECUTED_TRIP_STATUS", DashboardActivity.this);
            // The incoming booking ID is stored only when the notification carries one.
            if (book_id != null) {
                // A notification without a booking ID leaves the stored ID untouched.
                AppPreferencesManager.putString("CAB_BOOKING_ID", book_id, DashboardActivity.this);
            }

            if (bookingStatus == null) {
                // A notification with no booking status only refreshes the notification icon.
                mDashboardUtilityHelper.setNotificationIcon(mNotificationIcon);
            }
            else if(LAST_EXECUTED_TRIP_STATUS != Long.parseLong(bookingStatus) && OVApplication.getInstance().isAppInForeground() && Integer.parseInt(bookingType) == 300 && Integer.parseInt(bookingStatus) == 6) {
                doLoadFragment();
            }
        }
    };

    @Override
    public void onAPIResponseHandler(APIResponse aPIResponse) {
        switch (aPIResponse.status) {
            case SUCCESS:
                progressDialogTransparent.dismiss();
                switch (aPIResponse.requestID) {
                    case 1014:
                        mAppCustomerInstance = (Customer) aPIResponse.data;
                        // Caching the customer before doLoadFragment lets that call, and later
                        // resumes, read the fresh booking ID.
                        AppInstance.getAppInstance().setAppCustomerInstance(mAppCustomerInstance, DashboardActivity.this);
                        doLoadFragment();

                        String deviceId = Utility.getDeviceId(this);
                        // Ask the user to log in again when the account's device id differs from this device
                        boolean IS_UPDATE_TOKEN_DEVICE_ID_SERVICE_CALLED = AppPreferencesManager.getBoolean("IS_UPDATE_TOKEN_DEVICE_ID_SERVICE_CALLED", this);
                        // The current device id is saved before the comparison, whichever branch
                        // runs.
                        AppPreferencesManager.putString("KEY_DEVICE_ID", deviceId, this);
                        // A mismatch shows the re-login message and skips the token update. Only a
                        // matching id starts the update service.
                        if (!(mAppCustomerInstance.getDeviceId().equalsIgnoreCase(deviceId))) {
                            mDashboardUtilityHelper.doShowAppReLoginMessage(mViewModel);
                        } else {
                            // Update the device id here
                            startUpdateNotificationTokenAndDeviceId();
                        }
                        break;
                }
            break;

            case ERROR:
                progressDialogTransparent.dismiss();
                switch (aPIResponse.requestID) {
                    case 1014:
                        Utility.showToast(this, getString(R.string.oops_message));
                        break;
                }
                break;

            case LOADING:
                // The same dialog instance is shown for every loading request and dismissed by the
                // next success or error.
                progressDialogTransparent.show();
                break;
        }
    }

    private void startUpdateNotificationTokenAndDeviceId() {
        // The service is started through its own static helper rather than by calling startService
        // directly.
        Intent updateDeviceIdService = new Intent(this, UpdatePushNotificationIdAndDeviceID.class);
        UpdatePushNotificationIdAndDeviceID.startService(this, updateDeviceIdService);
    }

    /**
     * Takes a View so it can serve as a click handler, and passes the view on to the helper.
     */
    public void onTorvalorClicked(View view) {
        mDashboardUtilityHelper.onTorvalorClicked(view);
    }

    public void doResetDataOnTrip() {
        // Sends a null payload for KEY_BOOKING_DATA to the on-trip fragment instance created in
        // initialize.
        mOnTripFragment.onTripDriverBottomSheetEvent("KEY_BOOKING_DATA", null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is cancelled, is ignored.
        if (grantResults.length > 0) {
            boolean showRationale = false;
            if (grantResults[0] == PackageManager.PERMISSION_DENIED && requestCode == 1006) {
                // The rationale is queried only on API 33 and above. Below that it is false, so
                // the dialog's positive button leads to the app settings screen.
                showRationale = Build.VERSION.SDK_INT  >= Build.VERSION_CODES.TIRAMISU ? shouldShowRequestPermissionRationale(permissions[0]) : false;
                doShowPermissionRequiredDialog(showRationale, 1006);
            }
        }
    }

    // Method to show permission required dialog
    // The method checks the permission rationale and show the dialog accordingly
    private void doShowPermissionRequiredDialog(boolean showRationale, int requestCode) {
        // The positive button asks for the permission again when the rationale can be shown, and
        // otherwise opens this app's settings page with requestCode as the result code. The
        // negative button does nothing.
        CustomDialogConfirmationInterfaces listener = new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
                if (showRationale) {
                    // Request the permission again only when the rationale can be shown
                    if (requestCode == 1006) {
                        Utility.checkNotificationPermission(DashboardActivity.this);
                    }
                } else {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, requestCode);
                }
            }

            @Override
            public void callConfirmationDialogNegative() {

            }
        };
        // Shown with the app name as the title and the notification-permission message as its
        // text.
        OVMessageBottomSheet deleteConfirmationBottomSheet = OVMessageBottomSheet.newInstance(listener, getString(R.string.app_name), getString(R.string.err_notification_permission_required), getString(R.string.btn_ok), "", false, false, true);
        deleteConfirmationBottomSheet.show(getSupportFragmentManager(), deleteConfirmationBottomSheet.getTag());
    }

    private void doStartWorkToSaveDeviceDetail() {
        // A one-time request tagged with the worker's TAG, queued through the application's
        // WorkManager.
        OneTimeWorkRequest timeWorkRequest = new OneTimeWorkRequest.Builder(UpdateDeviceDetailWorker.class).addTag(UpdateDeviceDetailWorker.TAG).build();
        OVApplication.getInstance().getAppWorkManager().enqueue(timeWorkRequest);
    }


    private void doEnterInPiPMode() {
        // All three checks must pass: API 26 or above, a device with picture-in-picture support,
        // and a held booking ID. The version check also guarantees that builder was created in
        // onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                && mCurrentCabBookingID != null) {
            enterPictureInPictureMode(builder.build());
        }
    }
}
