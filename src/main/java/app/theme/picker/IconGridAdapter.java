/*
 * Supplies a grid with one image cell per entry in the hosting MainActivity's drawableItems list.
 * Each entry's drawableName is resolved to a drawable resource id, which Glide then loads into the
 * cell. The activity passed in must be a MainActivity, because every count, item and view lookup
 * casts to it and reads that list.
 */
package app.theme.picker;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.os15.darktheme.activity.MainActivity;
import com.theme.os15.darktheme.R;

public class IconGridAdapter extends BaseAdapter {

    public final Activity activity;

    public IconGridAdapter(Activity activity) {

        this.activity = activity;
    }

    @Override
    public int getCount() {

        // A null list yields zero cells instead of a failure.
        return (((MainActivity) activity).drawableItems == null) ? 0 : ((MainActivity) activity).drawableItems.size();
    }

    @Override
    public Object getItem(int position) {
        return ((MainActivity) activity).drawableItems.get(position);
    }

    @Override
    public long getItemId(int id) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IconHolder holder;
        // A recycled cell's IconHolder is reused from its tag, so findViewById runs once per
        // inflated cell.
        if (convertView == null) {
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.grid_view_icons_list_items, parent, false);
            holder = new IconHolder();
            holder.icon = convertView.findViewById(R.id.iv_icons);
            convertView.setTag(holder);
        } else {
            holder = (IconHolder) convertView.getTag();

        }

        // getIdentifier returns 0 when this package has no drawable of that name.
        int iconDrawbleId = activity.getResources().getIdentifier(((MainActivity) activity).drawableItems.get(position).drawableName, "drawable", activity.getPackageName());

        // Glide first shows a copy at 0.2 of full size while the full image loads.
        Glide.with(activity).load(iconDrawbleId).thumbnail(0.2f).into(holder.icon);
        return convertView;
    }

    public static class IconHolder {
        public ImageView icon;
    }

}
