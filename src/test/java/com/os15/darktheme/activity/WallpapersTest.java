/*
 * Robolectric tests of the wallpapers section of MainActivity, driven through the navigation item
 * and the grid that its fragment shows. The first test follows a cell to FullScreenImageActivity.
 * It checks the extras that the cell passes and then builds that screen from the same intent. That
 * screen must set the system wallpaper, save the image to the public Pictures folder and finish
 * with RESULT_OK. The second test cuts the network. It then expects one dialog message when a cell
 * is opened and another when the section is selected again. Both tests rely on start, select, idle
 * and latestDialogMessage from AppTest.
 */
package com.os15.darktheme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.theme.os15.darktheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest extends AppTest {

    private RecyclerView showWallpapers(MainActivity activity) {
        select(activity, R.id.nav_wallpapers);
        // The cast holds only while the fragment in content_frame has a RecyclerView as its root
        // view; with any other root it throws ClassCastException.
        return (RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    @Test
    public void wallpaperOpensDetailThatSetsAndSavesIt() {
        MainActivity activity = start();
        RecyclerView grid = showWallpapers(activity);
        assertEquals(activity.getString(R.string.wallpapers), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(activity.getResources().obtainTypedArray(R.array.wallpapers).length(), grid.getAdapter().getItemCount());

        // Adapter position 1 is the second cell and must launch wall2.png with R.drawable.wall2,
        // so image names count from 1 while positions start at 0.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_wallpaper).performClick();
        // The launch must be for a result: a plain startActivity leaves nothing here, so this line
        // would throw NullPointerException.
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FullScreenImageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("wall2.png", detail.getStringExtra("image_name"));
        assertEquals(R.drawable.wall2, detail.getIntExtra("resource_id", 0));

        FullScreenImageActivity screen = Robolectric.buildActivity(FullScreenImageActivity.class, detail).setup().get();
        screen.findViewById(R.id.btn_set_wallpaper).performClick();
        assertTrue(WallpaperManager.getInstance(screen).hasResourceWallpaper(R.drawable.wall2));
        screen.findViewById(R.id.btn_save).performClick();
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "wall2.png").isFile());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void offlineWallpapersShowConnectionPrompts() {
        MainActivity activity = start();
        RecyclerView grid = showWallpapers(activity);
        // The network is cut only after the grid is shown, so only the click and the reselection
        // below run offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(activity.getString(R.string.wallpaper_detail_screen), latestDialogMessage());
        select(activity, R.id.nav_wallpapers);
        assertEquals(activity.getString(R.string.wallpaper_fragment_transaction), latestDialogMessage());
    }
}
