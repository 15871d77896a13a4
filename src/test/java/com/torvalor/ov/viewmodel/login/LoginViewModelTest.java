/*
 * Checks the view model's account deletion against the Firestore and Firebase Auth the app uses. A
 * customer with a referral code and emergency contacts is written and signed in, deleteUserAccount
 * is called, and the responses posted to apiResponseMutableLiveData are collected in order. The
 * customer, referral and emergency-contact documents must all be gone afterwards, and a second
 * request for the same customer must end in an error.
 */
package com.torvalor.ov.viewmodel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.Status;
import com.torvalor.ov.model.customer.Customer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Deleting the signed-in customer's account.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {

    private static boolean exists(String path) {
        // Paths take the form collection/document, and only the first two segments are used.
        String[] segments = path.split("/");
        return FirebaseFirestore.getInstance().collection(segments[0]).document(segments[1]).get().getResult().exists();
    }

    @Test
    public void deletingTheAccountRemovesTheCustomerFromTheBackend() {
        Customer customer = new Customer();
        customer.setCustomerId("CUS9876500051");
        customer.setReferralCode("DEEP5051");
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        store.collection("global_customers").document("CUS9876500051").set(customer);
        // The referral document is keyed by the referral code, not by the customer id, so its
        // removal depends on the customer's stored code.
        store.collection("global_referrals").document("DEEP5051").set(Collections.singletonMap("userId", "CUS9876500051"));
        store.collection("app_emergencyContacts").document("CUS9876500051").set(Collections.singletonMap("emergencyContacts", new ArrayList<>()));
        FirebaseAuth.getInstance().signOut();
        // Signs out first so that the custom-token sign-in does not mix with a user left over from
        // another test.
        FirebaseAuth.getInstance().signInWithCustomToken("CUS9876500051");
        MainLooper.idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);

        LoginViewModel viewModel = new LoginViewModel();
        viewModel.init();
        List<APIResponse> responses = new ArrayList<>();
        // observeForever collects every emission, in the order posted, without needing a lifecycle
        // owner.
        viewModel.apiResponseMutableLiveData.observeForever(responses::add);
        viewModel.deleteUserAccount("CUS9876500051", 1020);
        // Each request yields two responses, and the test checks the outcome only on the second
        // one.
        MainLooper.idleUntil(() -> responses.size() == 2);

        assertEquals("Your account has been deleted", responses.get(1).data);
        assertFalse(exists("global_customers/CUS9876500051"));
        assertFalse(exists("global_referrals/DEEP5051"));
        assertFalse(exists("app_emergencyContacts/CUS9876500051"));

        // Asked again, the backend has no such account and says so.
        viewModel.deleteUserAccount("CUS9876500051", 1020);
        MainLooper.idleUntil(() -> responses.size() == 4);
        assertEquals(Status.ERROR, responses.get(3).status);
    }
}
