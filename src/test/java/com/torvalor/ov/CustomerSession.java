package com.torvalor.ov;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.model.common.pojo.Rating;
import com.torvalor.ov.model.customer.Customer;


import java.util.Map;

/**
 * A signed-in customer, as the screens behind the dashboard expect: signed in
 * to Firebase Auth, named in the preferences, cached in AppInstance and stored in
 * global_customers.
 */
public final class CustomerSession {

    private CustomerSession() {
    }

    public static Customer signIn(Context context, String customerId, String mobileNumber) {

        Customer customer = new Customer();
        customer.setCustomerId(customerId);
        customer.setFirstName("Asha");
        customer.setLastName("Rao");
        customer.setMobileNumber(mobileNumber);
        customer.setRatingDetails(new Rating());
        // The previous test's user may still be signed in.
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithCustomToken(customerId);
        AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", customerId, context);
        AppInstance.getAppInstance().setAppCustomerInstance(customer, context);
        FirebaseFirestore.getInstance().collection("global_customers").document(customerId).set(customer);
        MainLooper.idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
        return customer;
    }

    /**
     * The stored document at "collection/id", or null.
     */
    public static Map<String, Object> stored(String path) {
        String[] segments = path.split("/");
        return FirebaseFirestore.getInstance().collection(segments[0]).document(segments[1]).get().getResult().getData();
    }
}
