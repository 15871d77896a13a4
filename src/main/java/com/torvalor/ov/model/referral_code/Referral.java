package com.torvalor.ov.model.referral_code;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.torvalor.ov.model.reward.pojo.Account;

/**
 * The customer's document in global_referrals, keyed by referral code. The app reads only the
 * payout account kept in its accountDetails field; other fields are skipped.
 */
@IgnoreExtraProperties
public class Referral {

    private Account accountDetails;

    /**
     * Firestore builds the object through this constructor before filling its properties.
     */
    public Referral() {
    }

    public Account getAccountDetails() {
        return accountDetails;
    }

    public void setAccountDetails(Account accountDetails) {
        this.accountDetails = accountDetails;
    }
}
