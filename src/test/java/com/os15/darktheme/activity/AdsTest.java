/*
 * Checks interstitial pacing and the stored ad-removal flag through real navigation, along with
 * getTimeDifference directly. The helper navigates to Icons and reads the overlay before and after
 * one frame. The overlay is only shown when an interstitial is requested, and the test ads resolve
 * within that frame.
 */
package com.os15.darktheme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.theme.os15.darktheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import utils.AppStateChecker;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTest {

    // Navigates once; true when an interstitial was loaded and shown, overlay first.
    private static boolean navigationShowsInterstitial(MainActivity activity) {
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_icons));
        // The overlay is read before idle: it is visible only between the request and the ad
        // callback.
        boolean loading = activity.adLoadingLayout.getVisibility() == View.VISIBLE;
        idle();
        // Whatever the outcome, the callback must have hidden the overlay by the next frame.
        assertEquals(View.GONE, activity.adLoadingLayout.getVisibility());
        return loading;
    }

    private static String minutesAgo(int minutes) {
        // The L makes the product a long, and the string uses the same pattern that
        // getTimeDifference parses.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    @Test
    public void everyThirdNavigationShowsAnInterstitialAtMostThreeAnHour() {
        MainActivity activity = start();
        // Three rounds of three navigations each show an ad on the third, which adds up to three
        // ads within the hour.
        for (int shown = 0; shown < 3; shown++) {
            assertFalse(navigationShowsInterstitial(activity));
            assertFalse(navigationShowsInterstitial(activity));
            assertTrue(navigationShowsInterstitial(activity));
        }
        // The tenth navigation would be a fourth ad in the same hour, so none is shown.
        assertFalse(navigationShowsInterstitial(activity));

        controller.pause().stop().destroy();
        // A new activity in the same process is still capped, since the count and the stamp
        // outlive the activity.
        MainActivity restarted = start();
        assertFalse(navigationShowsInterstitial(restarted));

        // commit writes synchronously, so the stamp from more than an hour ago is in place before
        // the next navigation reads it.
        PreferenceManager.getDefaultSharedPreferences(restarted).edit().putString("setTime", minutesAgo(61)).commit();
        assertTrue(navigationShowsInterstitial(restarted));
    }

    @Test
    public void removedAdsShowNoBannerNorInterstitial() {
        // Activity.getPreferences names the file after the class: MainActivity is outside the app package.
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(MainActivity.class.getName(), Context.MODE_PRIVATE).edit().putBoolean("isAdRemoved", true).commit();
        MainActivity activity = start();
        // With the flag set before start, the banner container is hidden from the first frame.
        assertEquals(View.GONE, activity.findViewById(R.id.adContainer).getVisibility());
        // Four navigations would include a third one that shows an ad, so this proves removal also
        // blocks interstitials.
        for (int i = 0; i < 4; i++) {
            assertFalse(navigationShowsInterstitial(activity));
        }
    }

    @Test
    public void timeDifferenceIsInMinutesOrSeconds() {
        assertEquals(0, AppStateChecker.getTimeDifference("", false));
        assertEquals(90, AppStateChecker.getTimeDifference(minutesAgo(90), false));
        // The delta of 2 seconds absorbs the time that passes between building the stamp and
        // parsing it.
        assertEquals(5400, AppStateChecker.getTimeDifference(minutesAgo(90), true), 2);
    }
}
