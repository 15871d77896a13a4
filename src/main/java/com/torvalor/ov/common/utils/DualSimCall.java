/*
 * Places a phone call to a number and picks a SIM on dual-SIM devices. doCallToMobileNumber first
 * checks CALL_PHONE and requests it if missing. It then checks the phone-state permission and
 * sends the user to app settings if that is missing. Only then does it build an ACTION_CALL
 * intent. With two or more call-capable accounts it shows a SIM selection dialog and starts the
 * call from the dialog's callback; with exactly one account it calls directly. When no
 * call-capable account is reported, nothing happens.
 */
package com.torvalor.ov.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import androidx.core.app.ActivityCompat;

import com.torvalor.ov.R;
import com.torvalor.ov.common.interfaces.SimSelectedSlot;

import java.util.List;

public class DualSimCall {
    //sim slot name collection
    public static final String[] simSlotName = {
            "extra_asus_dial_use_dualsim",
            "com.android.phone.extra.slot",
            "slot",
            "simslot",
            "sim_slot",
            "subscription",
            "Subscription",
            "phone",
            "com.android.phone.DialingMode",
            "simSlot",
            "slot_id",
            "simId",
            "simnum",
            "phone_type",
            "slotId",
            "slotIdx"
    };

    /**
     * method called to call mobile number
     *
     * @param context      --> context
     * @param mobileNumber -> mobile number to call
     */
    public static void doCallToMobileNumber(Activity context, String mobileNumber) {
        // Fetched before the permission checks, but only used in the last branch to list
        // call-capable accounts.
        final TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        //method to check for permission
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Requests both permissions under code 1005 and returns without calling; the result
            // arrives in the activity's permission callback under that code.
            ActivityCompat.requestPermissions(context, new String[]{android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CALL_PHONE}, 1005);
        } else if (!Utility.checkPhoneStatePermission(context)) {
            // CALL_PHONE is granted but phone-state permission is not. The user gets a toast and
            // is sent to this package's app-details settings screen, started for result with
            // request code 1.
            Utility.showToast(context, context.getString(R.string.err_phone_state_permission_required));
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivityForResult(intent, 1);
        } else {
            SubscriptionManager sm = SubscriptionManager.from(context);
            // Used only for the carrier names shown in the dialog; may be null, which the name
            // lookups below allow for.
            List<SubscriptionInfo> subscriptionInfoList = sm.getActiveSubscriptionInfoList();
            List<PhoneAccountHandle> phoneAccountHandleList = tm.getCallCapablePhoneAccounts();
            // A null or empty account list skips the call entirely, with no message to the user.
            if ((phoneAccountHandleList != null) && (phoneAccountHandleList.size() > 0)) {
                // NEW_TASK is set so the call screen opens as its own task.
                Intent intent = new Intent(Intent.ACTION_CALL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:" + mobileNumber));
                //if has got multiple Sim
                if (phoneAccountHandleList.size() >= 2) {
                    // Names fall back to a single space when fewer subscriptions are reported than
                    // accounts. For example, two accounts but one active subscription gives SIM2
                    // the label " ".
                    String nameSIM1 = ((subscriptionInfoList != null) && (subscriptionInfoList.size() >= 1)) ? subscriptionInfoList.get(0).getCarrierName().toString() : " ";
                    String nameSIM2 = ((subscriptionInfoList != null) && (subscriptionInfoList.size() >= 2)) ? subscriptionInfoList.get(1).getCarrierName().toString() : " ";
                    new Utility(context).showSimSelectionDialog(context, nameSIM1, nameSIM2,
                            new SimSelectedSlot() {
                                @Override
                                public void onSimSelected(int simIndex) {
                                    // A negative index places no call.
                                    if (simIndex >= 0) {
                                        intent.putExtra("com.android.phone.force.slot", true);
                                        intent.putExtra("Cdma_Supp", true);
                                        // Writes the same index under every vendor key in
                                        // simSlotName, so a dialer reading any one of those names
                                        // sees the chosen slot.
                                        for (String simSlot : simSlotName)
                                            intent.putExtra(simSlot, simIndex);
                                        // Also attaches the account at simIndex through the
                                        // standard extra. simIndex must be below the list size, or
                                        // get() throws.
                                        if (phoneAccountHandleList.size() > 0)
                                            intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandleList.get(simIndex));
                                        context.startActivity(intent);
                                    }
                                }
                            });
                } else {
                    // With a single account the call starts immediately, with no dialog and no
                    // slot extras.
                    context.startActivity(intent);
                }
            }
        }
    }
}
