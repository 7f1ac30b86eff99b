package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.theme.os15.darktheme.R;

/**
 * Shows the string resource named by key. With a package name, its button opens that package's
 * Play Store page.
 */
public class InstallPromptDialog {

    public final Activity activity;
    public final String key;
    public final String packageName;

    public InstallPromptDialog(Activity activity, String key) {
        this(activity, key, null);
    }

    public InstallPromptDialog(Activity activity, String key, String packageName) {
        this.activity = activity;
        this.key = key;
        this.packageName = packageName;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(activity.getResources().getIdentifier(key, "string", activity.getPackageName()));
        // With no package there is nothing to install, so a single OK button only closes the
        // dialog.
        if (packageName == null) {
            builder.setPositiveButton(R.string.ok, null);
        } else {
            builder.setPositiveButton(R.string.install, (dialog, which) -> openStorePage(activity, packageName))
                    .setNegativeButton(R.string.cancel, null);
        }
        builder.show();
    }

    // The Play Store app's page, or the web page when no app takes market:// links.
    public static void openStorePage(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
