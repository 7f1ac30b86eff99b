/*
 * Inflates the wallpaper list and attaches a WallpaperAdapter built on the host activity.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.theme.os15.darktheme.R;

import app.theme.picker.WallpaperAdapter;

/**
 * A grid of the wallpapers of R.array.wallpapers.
 */
public class WallpapersFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_wallpapers must have the RecyclerView as its root view, since the inflated root
        // is cast straight to it.
        RecyclerView wallpapers = (RecyclerView) inflater.inflate(R.layout.fragment_wallpapers, container, false);
        wallpapers.setAdapter(new WallpaperAdapter(getActivity()));
        return wallpapers;
    }
}
