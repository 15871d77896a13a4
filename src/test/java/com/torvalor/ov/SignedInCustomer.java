package com.torvalor.ov;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.model.common.pojo.Rating;
import com.torvalor.ov.model.customer.Customer;

import org.robolectric.RuntimeEnvironment;

/**
 * A customer as after login on this device: stored in the backend's store, signed in, with the
 * preferences and the cached customer the app keeps.
 */
public final class SignedInCustomer {

    private SignedInCustomer() {
    }

    public static Customer signIn(String customerId) {
        Context context = RuntimeEnvironment.getApplication();
        Customer customer = new Customer();
        customer.setCustomerId(customerId);
        customer.setFirstName("Asha");
        customer.setLastName("Rao");
        customer.setReferralCode("RC" + customerId);
        customer.setDeviceId(Utility.getDeviceId(context));
        customer.setRatingDetails(new Rating());
        FirebaseFirestore.getInstance().collection("global_customers").document(customerId).set(customer);
        // The previous test's user may still be signed in.
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithCustomToken(customerId);
        MainLooper.idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
        AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", customerId, context);
        AppInstance.getAppInstance().setAppCustomerInstance(customer, context);
        return customer;
    }
}
