/*
 * Implements the g_2 callback, and shows a long toast on MainActivity for the outcome it reports.
 */
package listeners;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.os15.darktheme.activity.MainActivity;
import com.theme.os15.darktheme.R;

import e.e_2;
import e.g_2;

/**
 * Thanks the user once a donation has been consumed.
 */
public class ConsumeListener implements g_2 {

    public final MainActivity activity;

    public ConsumeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull e_2 billingResult, @NonNull String purchaseToken) {
        // The thanks appears only when billingResult.a is 0; any other value passes silently, and
        // purchaseToken is not read.
        if (billingResult.a == 0) {
            Toast.makeText(activity, R.string.thanks_donation, Toast.LENGTH_LONG).show();
        }
    }
}
