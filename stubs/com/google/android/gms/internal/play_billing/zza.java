// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: logging, the buy-intent extras and reading the store's Bundles.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import e.d_2;

public class zza {

    public static void zzj(String tag, String message) {
        Log.v(tag, message);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    // The extras of a buy intent: the library version and the flow's optional fields.
    public static Bundle zze(d_2 params, boolean acknowledgeSupported, boolean extraParamsSupported, String version) {
        Bundle extras = new Bundle();
        extras.putString("playBillingLibraryVersion", version);
        if (params.b != null) {
            extras.putString("accountId", params.b);
        }
        if (params.e != 0) {
            extras.putInt("prorationMode", params.e);
        }
        return extras;
    }

    // The RESPONSE_CODE of a store Bundle: ERROR (6) for no Bundle or a wrong type, OK when absent.
    public static int zza(Bundle bundle, String tag) {
        if (bundle == null) {
            zzk(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        // An absent code counts as OK without a log line; the library logs that it is assuming OK.
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        zzk(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static String zzh(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
