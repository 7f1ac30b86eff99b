// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: starts the store's BUY_INTENT and returns its outcome as a
// PURCHASES_UPDATED broadcast.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zza;

public class ProxyBillingActivity extends Activity {

    private static final int REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), REQUEST_CODE, new Intent(), 0, 0, 0);
        } catch (Exception e) {
            zza.zzk("ProxyBillingActivity", "Got exception while trying to start a purchase flow: " + e);
            finishWith(new Intent().putExtra("RESPONSE_CODE", 6));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // A store screen closed with no answer is a cancelled purchase.
            finishWith(data != null ? data : new Intent().putExtra("RESPONSE_CODE", 1));
        }
    }

    private void finishWith(Intent outcome) {
        sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .setPackage(getPackageName()).putExtras(outcome));
        finish();
    }
}
