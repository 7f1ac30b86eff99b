/*
 * Builds the rate prompt with a rate button and a later button. The later button only closes the
 * dialog.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.theme.os15.darktheme.R;

/**
 * Asks the user to rate the app; its rate button opens the app's own Play Store page.
 */
public class RateDialog {

    public final Activity activity;

    public RateDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_us)
                .setMessage(R.string.rate_msg)
                .setPositiveButton(R.string.rate, (dialog, which) -> InstallPromptDialog.openStorePage(activity, activity.getPackageName()))
                .setNegativeButton(R.string.later, null)
                .show();
    }
}
