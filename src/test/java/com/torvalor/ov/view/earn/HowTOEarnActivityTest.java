/*
 * Opens the how-to-earn screen for a signed-in customer, waits for the two videos it loads, and
 * taps the second one. The tap must start a view intent for the vnd.youtube URI of that video's
 * id. The AppInstance customer is cleared before each test so the one SignedInCustomer sets is the
 * one used.
 */
package com.torvalor.ov.view.earn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.SignedInCustomer;
import com.torvalor.ov.common.constant.AppInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The how-to-earn videos from the drawer: the list from the backend, a video opened in YouTube.
 */
@RunWith(RobolectricTestRunner.class)
public class HowTOEarnActivityTest {

    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Clears any customer a previous test left, so only the one signIn sets is seen.
        AppInstance.getAppInstance().setAppCustomerInstance(null, mApp);
    }

    @Test
    public void aListedVideoOpensInYouTube() {
        SignedInCustomer.signIn("CUSEARN01");
        HowTOEarnActivity earn = Robolectric.buildActivity(HowTOEarnActivity.class,
                new Intent(mApp, HowTOEarnActivity.class)).setup().get();
        RecyclerView videos = earn.findViewById(R.id.video_recycler);
        // The first wait only needs rows to exist; the adapter already counts both videos by then.
        MainLooper.idleUntil(() -> videos.getChildCount() > 0);
        assertEquals(2, videos.getAdapter().getItemCount());

        // The second video of seed.json, a youtu.be link.
        MainLooper.idleUntil(() -> videos.getChildCount() == 2);
        TextView title = videos.getChildAt(1).findViewById(R.id.title);
        assertEquals("Redeem your reward points", title.getText().toString());
        // The clock is moved on before the tap, so it does not fall in a short time after the
        // screen's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        videos.getChildAt(1).performClick();

        Intent video = shadowOf(earn).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The data string is the vnd.youtube scheme followed by the video id.
        assertEquals("vnd.youtube:ovEarnVid02", video.getDataString());
    }
}
