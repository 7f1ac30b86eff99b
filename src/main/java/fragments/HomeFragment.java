/*
 * Inflates the launcher list and hands it a LauncherAdapter. The fragment itself is passed to the
 * adapter as the router that clicks go through.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.theme.os15.darktheme.R;

import app.theme.picker.LauncherAdapter;

/**
 * Home: the list of launchers to apply the icon pack in.
 */
public class HomeFragment extends LauncherRouter {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be the RecyclerView itself, or this cast throws.
        RecyclerView launchers = (RecyclerView) inflater.inflate(R.layout.fragment_home, container, false);
        // activity was set in LauncherRouter.onAttach, which runs before onCreateView, so it is
        // not null here.
        launchers.setAdapter(new LauncherAdapter(activity, this));
        return launchers;
    }
}
