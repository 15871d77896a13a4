/*
 * Runs navigation-drawer, dialog and toolbar-icon actions against the DashboardActivity handed to
 * its constructor: every intent, preference read, resource lookup and bottom sheet goes through
 * that stored activity, not through this instance. Both sign-out paths follow the same order:
 * Firebase sign-out, clearing shared preferences, dropping the cached customer, then starting
 * LoginActivity in a fresh task so the dashboard cannot be reached with Back. A static field holds
 * a booking OTP, which the getter falls back to only when no activity is stored.
 */
package com.torvalor.ov.view.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.view.about.AboutActivity;
import com.torvalor.ov.view.earn.HowTOEarnActivity;
import com.torvalor.ov.view.emergency_contact.EmergencyContactsActivity;
import com.torvalor.ov.view.help.HelpActivity;
import com.torvalor.ov.view.home.invitefriends.InviteFriendsAppShareActivity;
import com.torvalor.ov.view.login.LoginActivity;
import com.torvalor.ov.view.rewards.MyRewardsActivity;
import com.torvalor.ov.view.rewards.RewardCouponsActivity;
import com.torvalor.ov.view.take_a_tour.TakeATourActivity;
import com.torvalor.ov.view.trip.history.MyTripsActivity;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

/**
 * The type Dashboard utility helper.
 * This is the child class of DashboardActivity<br>
 */
public class DashboardUtilityHelper extends DashboardActivity {
    //OTP received for booking
    public static String receivedOTPForBooking = null;
    //DashboardActivity
    private DashboardActivity mContext;

    /**
     * Instantiates a new Dashboard utility helper.
     *
     * @param context DashboardActivity.
     */
    public DashboardUtilityHelper(DashboardActivity context) {
        mContext = context;
    }

    /**
     * Opens the address held in the torvalor_url string resource with whatever app handles
     * ACTION_VIEW for it.
     */
    @Override
    public void onTorvalorClicked(View view) {
        Intent commercialIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getString(R.string.torvalor_url)));
        mContext.startActivity(commercialIntent);
    }

    /**
     * Handle in application notification icon display
     *
     * @param notificationIcon Notification Icon. 
     */
    public void setNotificationIcon(MenuItem notificationIcon) {
        // A null item is skipped; otherwise the read flag picks the plain icon and a missing or
        // false flag picks the unread one. NotificationsActivity sets the flag to true when it
        // opens, so the plain icon shows after the list has been viewed.
        if (notificationIcon != null) {
            if (AppPreferencesManager.getBoolean("GENERAL_CATEGORY_NOTIFICATION_READ", mContext)) {
                notificationIcon.setIcon(R.drawable.ic_notifications);
            } else {
                notificationIcon.setIcon(R.drawable.ic_unread_notification);
            }
        }
    }

    /**
     * Nav Drawer selected menu item handler.
     *
     * @param item MenuItem.
     * @return boolean for navigation item selected boolean value.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent = null;
        // The id chain starts at most one activity. nav_home and any unmatched id start nothing
        // but still reach the drawer close below.
        if (id == R.id.nav_home) {
            //Already on the home screen, only the drawer gets closed
        } else if (id == R.id.nav_my_rewards) {
            intent = new Intent(mContext, MyRewardsActivity.class);
            mContext.startActivity(intent);
        } else if (id == R.id.nav_my_trips) {
            intent = new Intent(mContext, MyTripsActivity.class);
            mContext.startActivity(intent);
        } else if (id == R.id.nav_about_us) {
            intent = new Intent(mContext, AboutActivity.class);
            mContext.startActivity(intent);
        } else if (id == R.id.nav_settings) {
            intent = new Intent(mContext, EmergencyContactsActivity.class);
            mContext.startActivity(intent);
        } else if (id == R.id.invite_friends) {
            intent = new Intent(mContext, InviteFriendsAppShareActivity.class);
            mContext.startActivity(intent);
        } else if (id == R.id.nav_help) {
            intent = new Intent(mContext, HelpActivity.class);
            mContext.startActivity(intent);
        } else if (id == R.id.nav_logout) {
            // Sign-out runs before the preferences are wiped and the cached customer is set to
            // null, so nothing left in memory or storage still describes the old user when the
            // login screen opens.
            FirebaseAuth.getInstance().signOut();
            AppPreferencesManager.clearSharedPref(mContext);
            AppInstance.getAppInstance().setAppCustomerInstance(null, mContext);
            // After the clear, if the note key reads as null it is written back as an empty
            // string, so the key exists for later readers.
            if (AppPreferencesManager.getString("EXTRA_NOTE_FOR_CUSTOMER_FROM_SERVER", mContext) == null)
                AppPreferencesManager.putString("EXTRA_NOTE_FOR_CUSTOMER_FROM_SERVER", "", mContext);
            intent = new Intent(mContext, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK discards the current task, so Back from the login screen
            // leaves the app instead of returning to the dashboard.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        } else if (id == R.id.nav_earn) {
            intent = new Intent(mContext, HowTOEarnActivity.class);
            mContext.startActivity(intent);
        } else if (id == R.id.nav_takeATour) {
            intent = new Intent(mContext, TakeATourActivity.class);
            mContext.startActivity(intent);
        } else if (id == R.id.nav_my_vouchers) {
            intent = new Intent(mContext, RewardCouponsActivity.class);
            mContext.startActivity(intent);
        }
        // Runs for every id, including nav_home and unmatched ids; returning true tells the
        // navigation view the item was handled and marks it as selected.
        DrawerLayout drawer = (DrawerLayout) mContext.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Re-login into the App when registered session expired.
     *
     * @param mViewModel the m view model
     */
    public void doShowAppReLoginMessage(HomeViewModel mViewModel) {
        OVMessageBottomSheet dialog = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
                FirebaseAuth.getInstance().signOut();
                AppPreferencesManager.clearSharedPref(mContext);
                AppInstance.getAppInstance().setAppCustomerInstance(null, mContext);
                // The view model's customer document listener is removed only if one is
                // registered, so it stops delivering updates once the user is signed out.
                if (mViewModel.getCustomerDocListner() != null) {
                    mViewModel.getCustomerDocListner().remove();
                }
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
            }

            // The negative action is empty; only the OK button does anything.
            @Override
            public void callConfirmationDialogNegative() {
            }
        }, mContext.getString(R.string.app_name), mContext.getString(R.string.msg_relogin), mContext.getString(R.string.btn_ok), "", false, false, true);
        dialog.show(mContext.getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Shows App Update pop up box.
     */
    public void doShowAppUpdateDialog() {
        // The sheet is built and shown only when the current version code from the app settings is
        // greater than 46; 46 or less shows nothing.
        if (AppInstance.getAppInstance().getAppSetting().getAppCurrentVersionCode() > 46) {
            OVMessageBottomSheet dialog = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
                @Override
                public void callConfirmationDialogPositive() {
                    String appPackage = mContext.getPackageName();
                    // The market: URI needs an installed store app; if no activity handles it,
                    // ActivityNotFoundException is caught and the web address from
                    // google_play_app_url is opened instead.
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
                    } catch (ActivityNotFoundException e) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getString(R.string.google_play_app_url))));
                    }
                }

                @Override
                public void callConfirmationDialogNegative() {
                }
            }, mContext.getString(R.string.app_name), mContext.getString(R.string.msg_build_updation), mContext.getString(R.string.btn_update), "", false, false, false);
            dialog.show(mContext.getSupportFragmentManager(), dialog.getTag());
        }
    }

    /**
     * Gets received otp for booking.
     *
     * @return the received otp for booking
     */
    public String getReceivedOTPForBooking() {
        // With an activity stored, the OTP comes from preferences under the received_otp string
        // key, and the static field is ignored; the field is returned only when mContext is null.
        if (mContext != null) {
            return AppPreferencesManager.getString(mContext.getString(R.string.received_otp), mContext);
        } else {
            return receivedOTPForBooking;
        }

    }

    /**
     * Sets received otp for booking.
     *
     * @param receivedOTPForBooking the received otp for booking
     */
    public static void setReceivedOTPForBooking(String receivedOTPForBooking) {
        // Writes the shared static field only and not preferences, so getReceivedOTPForBooking on
        // an instance with an activity will not see this value.
        DashboardUtilityHelper.receivedOTPForBooking = receivedOTPForBooking;
    }
}
