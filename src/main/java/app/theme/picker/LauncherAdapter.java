/*
 * Binds a list of launcher rows, each with an icon and a name, from two parallel resource arrays.
 * The row count comes from the names array, so position i reads icon i and name i, and the icons
 * array must hold at least as many entries. Each bind attaches a LauncherClickListener that
 * carries this adapter, and through it the router, along with the row's holder.
 */
package app.theme.picker;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.theme.os15.darktheme.R;

import fragments.LauncherRouter;

public class LauncherAdapter extends RecyclerView.Adapter {

    public final String[] names;
    public final TypedArray icons;
    public final Activity activity;
    public final LauncherRouter router;

    public LauncherAdapter(Activity activity, LauncherRouter router) {

        this.activity = activity;
        this.router = router;
        icons = activity.getResources().obtainTypedArray(R.array.launcher_icons);
        names = activity.getResources().getStringArray(R.array.launcher_names);

    }


    @Override
    public int getItemCount() {

        // Rows are counted by the names array, so any extra entries in the icons array are never
        // shown.
        return names.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LauncherHolder launcherHolder = (LauncherHolder) holder;
        // getResourceId gives -1 when the icon entry is not a resource reference.
        Glide.with(activity).load(icons.getResourceId(position, -1)).thumbnail(0.2f).into(launcherHolder.icon);
        launcherHolder.name.setText(names[position]);
        // A new listener is set on each bind. It reads the position when clicked, so a recycled
        // row still reports the row it currently shows.
        launcherHolder.container.setOnClickListener(new LauncherClickListener(this, launcherHolder));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = activity.getLayoutInflater().inflate(R.layout.recycler_view_launcher_list_items, parent, false);
        return new LauncherHolder(view);

    }

    public static class LauncherHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;
        public final TextView name;
        public final LinearLayout container;

        public LauncherHolder(View v) {

            super(v);
            container = v.findViewById(R.id.ll_main);
            icon = v.findViewById(R.id.iv_launcher_icon);
            name = v.findViewById(R.id.tv_launcher_name);


        }

    }
}
