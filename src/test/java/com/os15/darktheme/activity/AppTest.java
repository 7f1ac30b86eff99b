/*
 * Base class for the Robolectric tests. It resets MainActivity's static ad state before each test
 * and releases Glide after it. It starts the activity through the full lifecycle and advances the
 * main looper by one frame per step. For work done on other threads, idleUntil polls with a
 * deadline. The dialog helpers act on the latest android.app.AlertDialog shown.
 */
package com.os15.darktheme.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.MenuItem;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts MainActivity as the launcher does, and drives it as a user would. */
public abstract class AppTest {

    protected ActivityController<MainActivity> controller;

    @Before
    public void resetProcessState() {
        // The statics belong to the process, so without this reset a previous test's removal or
        // shown count would leak into the next one.
        MainActivity.adRemoved = false;
        MainActivity.adShownCount = 0;
    }

    @After
    public void releaseGlide() {
        // Glide is a process-wide singleton; tearing it down lets the next test build one for its
        // fresh application.
        Glide.tearDown();
    }

    protected MainActivity start() {
        // setup runs create, start, postCreate, resume and visible, as a launch from the launcher
        // would.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    // Runs what is due on the main thread and one frame, so views are laid out.
    protected static void idle() {
        // 16 ms is about one frame at 60 fps, so posted work and one layout and draw pass run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    // Runs the drawer's slide to its end: it moves only as the window is drawn, frame by frame.
    protected static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap is sized to the decor view so drawing covers the whole window and steps every
        // animating view.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames give about a second of animation time, which is enough for the drawer to
        // finish its slide.
        for (int frame = 0; frame < 60; frame++) {
            idle();
            decor.draw(canvas);
        }
    }

    // Waits for work that other threads (Glide, the billing client) hand back to the main thread.
    protected static void idleUntil(BooleanSupplier done) {
        // After 20 seconds the loop gives up without failing, and the caller's next assertion then
        // reports the timeout.
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try {
                // The sleep gives background threads time to post their results before the looper
                // runs again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    protected static String latestDialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    protected static void clickDialogButton(int which) {
        // idle runs whatever the click posted, such as starting an activity or dismissing the
        // dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    protected static void select(MainActivity activity, int itemId) {
        MenuItem item = activity.navigationView.getMenu().findItem(itemId);
        activity.onNavigationItemSelected(item);
        idle();
    }
}
