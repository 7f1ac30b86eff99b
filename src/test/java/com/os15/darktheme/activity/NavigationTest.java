/*
 * Checks the drawer items and share icon that leave the app, and the order of steps the back
 * button goes through. Each external action is read as the next started intent.
 */
package com.os15.darktheme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.theme.os15.darktheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import fragments.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppTest {

    @Test
    public void rateShareAndMoreAppsOpenTheStore() {
        MainActivity activity = start();
        select(activity, R.id.nav_rate_us);
        assertEquals(activity.getString(R.string.rate_msg), latestDialogMessage());
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());

        activity.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the web listing, which opens without a store app.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        select(activity, R.id.nav_more_apps);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // More apps goes straight to a web developer page, with no dialog first.
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void backClosesDrawerThenReturnsHomeThenAsksToRateThenFinishes() {
        MainActivity activity = start();
        select(activity, R.id.nav_icons);
        // The drawer is opened over Icons so the first back has a drawer to close.
        activity.drawerLayout.open();
        settle(activity);
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(activity.navigationView));
        // Closing the drawer leaves the Icons screen in place.
        assertEquals("Icons", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        activity.onBackPressed();
        idle();
        // Back from a screen other than home returns to HomeFragment and restores the app name
        // title.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        activity.onBackPressed();
        assertEquals(activity.getString(R.string.rate_msg), latestDialogMessage());
        // On home, back asks for a rating and records isRated before any answer, without
        // finishing.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isRated", false));
        assertFalse(activity.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // With isRated already true, the next back finishes instead of asking again.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
