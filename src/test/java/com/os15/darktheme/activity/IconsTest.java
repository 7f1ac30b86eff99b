/*
 * Opens Icons from the drawer, then checks the title, the grid's size and that every cell gets a
 * drawable.
 */
package com.os15.darktheme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.theme.os15.darktheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IconsTest extends AppTest {

    @Test
    public void iconsItemShowsEveryIconOfTheList() {
        MainActivity activity = start();
        select(activity, R.id.nav_icons);

        assertEquals("Icons", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The fragment in content_frame has the GridView as its root view.
        GridView grid = (GridView) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        assertEquals(activity.drawableItems.size(), grid.getAdapter().getCount());
        // Every item has a child view, so the short list fits on screen with no rows recycled
        // away.
        assertEquals(activity.drawableItems.size(), grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView icon = grid.getChildAt(i).findViewById(R.id.iv_icons);
            // Glide decodes off the main thread, so each image is awaited before it is checked.
            idleUntil(() -> icon.getDrawable() != null);
            assertNotNull(icon.getDrawable());
        }
    }
}
