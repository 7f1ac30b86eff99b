/*
 * Checks the state right after launch: the home fragment and title, the icon names read from the
 * drawable list, the drawer toggles, and the banner that appears when there is no store.
 */
package com.os15.darktheme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.theme.os15.darktheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fragments.HomeFragment;
import model.DrawableItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void startShowsHomeReadsIconsAndRunsTheDrawer() {
        MainActivity activity = start();

        // Home is the fragment shown at start, in content_frame.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        List<String> names = new ArrayList<>();
        for (DrawableItem item : activity.drawableItems) {
            names.add(item.drawableName);
        }
        // The names come in the order the drawable list gives them.
        assertEquals(Arrays.asList("ic_calendar", "ic_camera", "ic_clock", "ic_mail"), names);

        // The toolbar menu icon opens the drawer; settle runs the slide so isDrawerOpen sees its
        // final state.
        activity.findViewById(R.id.iv_menu).performClick();
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(activity.navigationView));
        // The header has its own iv_menu, which closes the drawer again.
        activity.navigationView.getHeaderView(0).findViewById(R.id.iv_menu).performClick();
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(activity.navigationView));

        // No store on the device: billing is unavailable and the banner is shown.
        LinearLayout adContainer = activity.findViewById(R.id.adContainer);
        assertEquals(View.VISIBLE, adContainer.getVisibility());
        assertEquals(1, adContainer.getChildCount());
        assertTrue(adContainer.getChildAt(0) instanceof AdView);
        // The test banner has loaded by now, so BannerAdListener has set adLoading.
        assertTrue(activity.adLoading);
    }
}
