/*
 * Keeps the host Activity in a field as soon as the fragment attaches, so subclasses and the
 * adapters they feed can reach it.
 */
package fragments;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * The Fragment that LauncherAdapter and LauncherClickListener route through; activity is the
 * Activity it is attached to.
 */
public class LauncherRouter extends Fragment {

    public Activity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // super.onAttach runs first, and the host is attached by then, so requireActivity returns
        // it rather than throwing.
        activity = requireActivity();
    }
}
