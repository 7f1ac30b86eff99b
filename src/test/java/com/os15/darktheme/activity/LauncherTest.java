/*
 * Checks the launcher list on the home screen and what a tap on a row does. install fakes an
 * installed launcher by registering a MAIN and LAUNCHER activity for a package name. row scrolls
 * to a position and returns its bound holder. A missing launcher leads to the store prompt; an
 * installed one either gets a launch intent carrying the icon pack or shows its own steps.
 */
package com.os15.darktheme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.theme.os15.darktheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends AppTest {

    private RecyclerView.ViewHolder row(MainActivity activity, int position) {
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        // findViewHolderForAdapterPosition returns null for rows that aren't laid out, so the list
        // scrolls and runs a frame first.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private void install(MainActivity activity, String packageName) throws Exception {
        // The class name only has to be unique, since the filter below is what makes the package
        // resolvable.
        ComponentName home = new ComponentName(packageName, packageName + ".Home");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(home);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(home, filter);
    }

    @Test
    public void homeListsTenLaunchersWithNamesAndIcons() {
        MainActivity activity = start();
        String[] names = activity.getResources().getStringArray(R.array.launcher_names);
        // The positions used below (1, 6 and 7) index into these ten names.
        assertEquals(10, names.length);
        for (int position = 0; position < names.length; position++) {
            RecyclerView.ViewHolder row = row(activity, position);
            assertEquals(names[position], ((TextView) row.itemView.findViewById(R.id.tv_launcher_name)).getText().toString());
            ImageView icon = row.itemView.findViewById(R.id.iv_launcher_icon);
            idleUntil(() -> icon.getDrawable() != null);
            assertNotNull(icon.getDrawable());
        }
    }

    @Test
    public void missingNovaPromptsForItsStorePage() {
        MainActivity activity = start();
        // With activity checking on, an intent that nothing resolves throws
        // ActivityNotFoundException, which is the case of Nova not being installed.
        shadowOf(activity.getApplication()).checkActivities(true);
        row(activity, 1).itemView.performClick();
        idle();
        assertEquals(activity.getString(R.string.play_store_msg), latestDialogMessage());

        shadowOf(activity.getApplication()).checkActivities(false);
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.teslacoilsw.launcher", store.getDataString());
    }

    @Test
    public void installedActionLauncherGetsTheIconPack() throws Exception {
        MainActivity activity = start();
        install(activity, activity.getString(R.string.action_launcher_pkg));
        // Row 6 is Action Launcher, whose package is installed just above.
        row(activity, 6).itemView.performClick();
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.action_launcher_pkg), launch.getComponent().getPackageName());
        // The extra carries this app's package, naming the icon pack to apply.
        assertEquals(activity.getPackageName(), launch.getStringExtra("apply_icon_pack"));
    }

    @Test
    public void installedEvieShowsItsOwnSteps() throws Exception {
        MainActivity activity = start();
        install(activity, activity.getString(R.string.evie_launcher_pkg));
        // Row 7 is Evie, which shows its own dialog instead of being launched.
        row(activity, 7).itemView.performClick();
        idle();
        assertEquals(activity.getString(R.string.evie_launcher_msg), latestDialogMessage());
    }
}
