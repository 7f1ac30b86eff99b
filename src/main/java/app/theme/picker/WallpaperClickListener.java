/*
 * Opens a tapped wallpaper in FullScreenImageActivity when AppStateChecker.canOpen allows it. It
 * passes a file name and the drawable id, both taken from the adapter's array at the row's current
 * position. Otherwise it shows a prompt keyed wallpaper_detail_screen.
 */
package app.theme.picker;

import android.content.Intent;
import android.view.View;

import com.os15.darktheme.activity.FullScreenImageActivity;
import com.theme.os15.darktheme.R;

import dialogs.InstallPromptDialog;
import utils.AppStateChecker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WallpaperClickListener implements View.OnClickListener {

    public final WallpaperAdapter.WallpaperHolder holder;
    public final WallpaperAdapter adapter;

    public WallpaperClickListener(WallpaperAdapter adapter, WallpaperAdapter.WallpaperHolder holder) {

        this.adapter = adapter;
        this.holder = holder;

    }

    @Override
    public void onClick(View view) {

        if (AppStateChecker.canOpen(adapter.activity)) {

            // For an entry whose string is a path such as res/drawable/a.jpg, splitting on slashes
            // gives res, drawable and a.jpg, so index 2 is a.jpg. A null string instead gets
            // win_10_ followed by 14 digits of day, month, year, hour, minute and second.
            String wall_name = adapter.wallpapers.getString(holder.getAdapterPosition());

            // Third segment of the resource path, or a timestamped fallback name
            wall_name = (wall_name != null) ? wall_name.split("/")[2] : "win_10_" + new SimpleDateFormat("ddMMyyyyHHmmss").format(Calendar.getInstance().getTime());


            // Request code 10 identifies this launch when a result comes back to the activity's
            // onActivityResult.
            adapter.activity.startActivityForResult(new Intent(adapter.activity, FullScreenImageActivity.class)
                    .putExtra("image_name", wall_name)
                    .putExtra("resource_id", adapter.wallpapers.getResourceId(holder.getAdapterPosition(), -1)), 10);

            adapter.activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } else {
            new InstallPromptDialog(adapter.activity, "wallpaper_detail_screen").show();
        }
    }



}
