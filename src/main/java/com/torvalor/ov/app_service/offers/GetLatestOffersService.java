/*
 * Fetches the latest offers in the background and rebroadcasts them inside the app. Only work
 * whose intent action is `ACTION_OFFERS_DATA` starts a fetch. On success, the offers list is
 * placed under `RECEIVED_OFFERS` in a new intent with that same action and sent through
 * `LocalBroadcastManager`, so only receivers in this process get it. A failed fetch produces no
 * broadcast.
 */
package com.torvalor.ov.app_service.offers;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.offers.pojo.OffersDataModel;
import com.torvalor.ov.viewmodel.home.offers.repository.OffersRepository;

public class GetLatestOffersService extends JobIntentService {
    public static final String ACTION_OFFERS_DATA = "ACTION_OFFERS_DATA";
    public static final String RECEIVED_OFFERS = "RECEIVED_OFFERS";
    private static final int JOB_ID = 1001;

    public static void startService(Context context, Intent intent) {
        enqueueWork(context, GetLatestOffersService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // The action is compared ignoring case; intents with any other action are dropped without
        // a fetch.
        if (ACTION_OFFERS_DATA.equalsIgnoreCase(intent.getAction())) {
            doGetNewOffers();
        }
    }

    private void doGetNewOffers() {
        OffersRepository offersRepository = new OffersRepository();
        // The repository is called with null, an empty string and request code 1001, and it
        // reports back through the anonymous listener.
        offersRepository.doGetOffers(null, "", new APIResponseListener() {
            @Override
            public void onSuccess(Object data, Integer requestCode) {
                OffersDataModel offersFetchResponse = (OffersDataModel) data;
                // The broadcast reuses the trigger action as its own action, so the same constant
                // identifies both the request and the reply.
                Intent broadcastIntent = new Intent(ACTION_OFFERS_DATA);
                broadcastIntent.putExtra(RECEIVED_OFFERS, offersFetchResponse.getOffers());
                LocalBroadcastManager.getInstance(GetLatestOffersService.this.getApplicationContext()).sendBroadcast(broadcastIntent);
            }

            @Override
            public void onFailure(Throwable error, Integer requestCode) {

            }
        }, 1001);
    }
}
