/*
 * Inflates a GridView and fills it through IconGridAdapter, which gets the host activity.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.theme.os15.darktheme.R;

import app.theme.picker.IconGridAdapter;

/**
 * A grid of every icon listed in res/xml/drawable.xml.
 */
public class IconsFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of fragment_icons must be the GridView itself, or this cast throws
        // ClassCastException.
        GridView icons = (GridView) inflater.inflate(R.layout.fragment_icons, container, false);
        icons.setAdapter(new IconGridAdapter(getActivity()));
        return icons;
    }
}
