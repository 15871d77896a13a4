/*
 * Opens the invite screen for a signed-in customer and waits for the share picture to replace the
 * placeholder logo. It then taps share and checks that a chooser wrapping an ACTION_SEND intent is
 * started, whose text is a referral link ending in ten lowercase hexadecimal characters.
 */
package com.torvalor.ov.view.home.invitefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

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

/**
 * Invite friends from the drawer: the share picture from the backend, the referral link shared.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsAppShareActivityTest {

    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // The customer held by AppInstance lasts for the whole process, so it is cleared before
        // each test and signIn sets it again.
        AppInstance.getAppInstance().setAppCustomerInstance(null, mApp);
    }

    @Test
    public void theReferralLinkGoesToTheShareSheet() {
        SignedInCustomer.signIn("CUSINVITE01");
        InviteFriendsAppShareActivity invite = Robolectric.buildActivity(InviteFriendsAppShareActivity.class,
                new Intent(mApp, InviteFriendsAppShareActivity.class)).setup().get();
        // The share picture of the referral settings (seed.json) replaces the logo shown meanwhile.
        ImageView picture = invite.findViewById(R.id.advtImageURL);
        // Until the picture loads the view shows the logo resource, so a bitmap not created from
        // that resource means the picture arrived.
        MainLooper.idleUntil(() -> picture.getDrawable() instanceof BitmapDrawable
                && shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.ov_new_logo_bg);

        invite.findViewById(R.id.btnShareLink).performClick();
        // The chooser is started only after the click has returned, so the test idles until a
        // started activity is waiting.
        MainLooper.idleUntil(() -> shadowOf(invite).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The link must match the pattern exactly, so any extra text around it fails the check.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).matches("https://referral\\.example/[0-9a-f]{10}"));
    }
}
