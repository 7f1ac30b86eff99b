/*
 * Shows one image row per entry of the wallpapers resource array, loading each drawable with
 * Glide. Each bind attaches a WallpaperClickListener, which reads the same array by position when
 * the row is tapped.
 */
package app.theme.picker;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.theme.os15.darktheme.R;

public class WallpaperAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final TypedArray wallpapers;

    public WallpaperAdapter(Activity activity) {

        this.activity = activity;
        this.wallpapers = activity.getResources().obtainTypedArray(R.array.wallpapers);

    }

    @Override
    public int getItemCount() {

        // A null array yields an empty list.
        return (wallpapers != null) ? wallpapers.length() : 0;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WallpaperHolder wallpaperHolder = (WallpaperHolder) holder;
        // getResourceId gives -1 for an entry that is not a resource reference. Only positive ids
        // are loaded, so such a row gets no new image.
        int res_image = wallpapers.getResourceId(position, -1);
        if (res_image > 0)
            Glide.with(activity).load(res_image).thumbnail(0.2f).into(wallpaperHolder.image);

        // The listener receives this adapter so it can reach both the activity and the wallpapers
        // array.
        wallpaperHolder.image.setOnClickListener(new WallpaperClickListener(this, wallpaperHolder));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.recycler_view_list_items, parent, false);
        return new WallpaperHolder(view);
    }

    public static class WallpaperHolder extends RecyclerView.ViewHolder {

        public final ImageView image;

        public WallpaperHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iv_wallpaper);

        }
    }

}
