package com.torvalor.ov.app_service.offers;

import static org.junit.Assert.assertEquals;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.view.home.offers.OffersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The offers screen: the offers GetLatestOffersService fetches and broadcasts to it.
 */
@RunWith(RobolectricTestRunner.class)
public class GetLatestOffersServiceTest {

    @Test
    public void theOffersScreenListsTheActiveOffers() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().signInWithCustomToken("CUS_OFFERS");
        // Opened from the dashboard's menu.
        OffersActivity activity = Robolectric.buildActivity(OffersActivity.class,
                new Intent(context, OffersActivity.class)).setup().get();

        // The screen queued the service's work; the system runs it.
        JobInfo job = context.getSystemService(JobScheduler.class).getPendingJob(1001);
        assertEquals(GetLatestOffersService.class.getName(), job.getService().getClassName());
        GetLatestOffersService service = Robolectric.buildService(GetLatestOffersService.class).create().get();
        service.onHandleWork(new Intent(GetLatestOffersService.ACTION_OFFERS_DATA));

        RecyclerView list = activity.findViewById(R.id.offersRecycleView);
        MainLooper.idleUntil(() -> list.getAdapter() != null);
        // The seed's two active offers; the inactive one is left out.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_found_msg).getVisibility());
    }
}
