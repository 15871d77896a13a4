/*
 * Fetches the app settings for a given position through doGetAppSetting and reads back the JSON it
 * stores under the "settingsGet" preference, parsing it with Gson into AppSettingResponse. setUp
 * signs in with a custom token and waits for the user before creating the service. The two tests
 * compare a position inside a service area, which gets rectangular bounds, with one outside every
 * area, which gets none.
 */
package com.torvalor.ov.app_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.firebase.auth.FirebaseAuth;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.model.app_main.pojo.AppSettingResponse;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app settings fetched at the start (settingsGet) from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OVNewVersionUpdateServiceTest {

    private OVNewVersionUpdateService mService;

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signInWithCustomToken("CUS9876543210");
        // signInWithCustomToken completes asynchronously, so the fetch waits until a current user
        // exists.
        MainLooper.idleUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
        mService = Robolectric.buildService(OVNewVersionUpdateService.class).create().get();
    }

    private AppSettingResponse fetchSettings(double latitude, double longitude) {
        // Removing the old value is what gives the wait below meaning; a stored value from an
        // earlier fetch would end it at once.
        AppPreferencesManager.removeSharedPrefKey(mService, "settingsGet");
        mService.doGetAppSetting(latitude, longitude);
        MainLooper.idleUntil(() -> AppPreferencesManager.getString("settingsGet", mService) != null);
        return new Gson().fromJson(AppPreferencesManager.getString("settingsGet", RuntimeEnvironment.getApplication()), AppSettingResponse.class);
    }

    @Test
    public void settingsComeWithTheBoundsOfTheServiceAreaAroundThePosition() {
        AppSettingResponse settings = fetchSettings(12.97, 77.59);
        assertEquals(46, settings.getData().getAppSettings().getAppCurrentVersionCode());
        // The south-west latitude 12.75 lies below the requested 12.97, so the position sits
        // inside the returned rectangle.
        assertEquals(12.75, settings.getData().getReceivedRectangularBoundsData().getSouthWestPointLat(), 0);
        // The fetch also updates the shared app settings in AppInstance, not only the preference.
        assertNotNull(AppInstance.getAppInstance().getAppSetting().getApplicationRectangularBounds());
    }

    @Test
    public void aPositionOutsideEveryServiceAreaGetsNoBounds() {
        assertNull(fetchSettings(28.61, 77.20).getData().getReceivedRectangularBoundsData());
    }
}
