// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: the billing client. a: 0 disconnected, 1 connecting, 2 connected,
// 3 closed; b: library version; c: main-thread Handler; d: holder of the PURCHASES_UPDATED
// receiver; e_3: the Context; f: the connected store; g: its ServiceConnection; h, j, k, m, n, o, p:
// what the store supports (subscriptions, buy-intent extras, acknowledge, offer id tokens, SKU
// package names, multi-item purchases, extra params).
package com.android.billingclient.api;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.google.android.gms.internal.play_billing.zza;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import e.e_2;
import e.j_2;
import e.r_2;
import e.u_2;

public class b_2 extends a_2 {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "PlayBillingLibrary");
        thread.setDaemon(true);
        return thread;
    });

    public int a;
    public final String b;
    public final Handler c = new Handler(Looper.getMainLooper());
    public final u_2 d;
    public final Context e_3;
    public InAppBillingService.Stub f;
    public ServiceConnection g;
    public boolean h, j, k, m, n, o, p;

    /**
     * enablePendingPurchases is ignored here, whereas the library keeps it and sends it with its
     * purchase queries.
     */
    public b_2(String version, boolean enablePendingPurchases, Context context, j_2 listener) {
        b = version != null ? version : "4.0.0";
        e_3 = context.getApplicationContext();
        d = new u_2(e_3, listener);
    }

    @Override
    public boolean a() {
        return a == 2 && f != null && g != null;
    }

    public Handler b() {
        return c;
    }

    // Hands a result with no purchases to the PurchasesUpdatedListener, on the main thread.
    public void c(e_2 result) {
        c.post(() -> d.b.a.i(result, null));
    }

    public e_2 d() {
        return a == 0 || a == 3 ? r_2.l : r_2.j;
    }

    // Runs the call off the main thread; onTimeout runs on handler when it has not ended in time.
    public Future<?> e(Callable<?> call, long timeout, Runnable onTimeout, Handler handler) {
        Future<?> future;
        try {
            future = EXECUTOR.submit(call);
        } catch (RuntimeException e) {
            zza.zzk("BillingClient", "Async task throws exception " + e);
            return null;
        }
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone() && future.cancel(true)) {
                    onTimeout.run();
                }
            }, timeout);
        }
        return future;
    }
}
