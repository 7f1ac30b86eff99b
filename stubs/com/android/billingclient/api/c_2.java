// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: the owned-purchases query; the listener gets its answer on the
// main thread.
package com.android.billingclient.api;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import e.e_2;
import e.m_2;

public class c_2 implements Callable<Void> {

    private final b_2 client;
    private final String skuType;
    private final m_2 listener;

    public c_2(b_2 client, String skuType, m_2 listener) {
        this.client = client;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        // Asks once with no continuation token; the library repeats the call while the store
        // returns INAPP_CONTINUATION_TOKEN.
        Bundle owned = client.f.getPurchases(3, client.e_3.getPackageName(), skuType, null);
        int code = zza.zza(owned, "BillingClient");
        List<Purchase> purchases = new ArrayList<>();
        if (code == 0) {
            for (String json : owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST")) {
                purchases.add(new Purchase(json));
            }
        }
        client.c.post(() -> listener.a(new e_2(code), purchases));
        return null;
    }
}
