/*
 * Static helpers with no state of their own. isConnected reads the active network. The pacing data
 * lives in the default SharedPreferences: the setTime stamp and adShownCount. getTimeDifference
 * turns the stamp into elapsed time.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Connection checks and the interstitial pacing state that MainActivity keeps in the default
 * preferences.
 */
public class AppStateChecker {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no active network, which counts as not
        // connected.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    // The wallpaper detail screen loads online content, so it opens only when connected.
    public static boolean canOpen(Activity activity) {
        return isConnected(activity);
    }

    // The "setTime" stamp that showInterstitialAd writes, "" when unset.
    public static String getSavedTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("setTime", "");
    }

    // Time from the stamp to now: in seconds when inSeconds, else in minutes; 0 for an empty or
    // unreadable stamp.
    public static long getTimeDifference(String savedTime, boolean inSeconds) {
        // An unset stamp counts as no time elapsed rather than as a parse error.
        if (savedTime.isEmpty()) {
            return 0;
        }
        try {
            // A new SimpleDateFormat is built per call, since instances are not thread-safe. The
            // stamp must match this pattern exactly, and it is read in the default time zone.
            Date saved = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(savedTime);
            long millis = System.currentTimeMillis() - saved.getTime();
            // Integer division truncates: a stamp 90 minutes old gives 5,400,000 ms, which is 90
            // minutes or 5400 seconds, and 89.9 minutes gives 89. A stamp in the future gives a
            // negative result.
            return inSeconds ? millis / 1000 : millis / 60000;
        } catch (ParseException e) {
            return 0;
        }
    }

    public static void saveAdShownCount(Context context, int adShownCount) {
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("adShownCount", adShownCount).apply();
    }
}
