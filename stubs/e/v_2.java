// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: the acknowledge, consume and legacy buy-intent calls. The
// listeners get their answers on the main thread; the buy call returns the store's Bundle.
package e;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;

import java.util.concurrent.Callable;

public class v_2 implements Callable<Object> {

    private final com.android.billingclient.api.b_2 client;
    private final Object params;
    private final Object listener;
    private final String skuType;

    public v_2(com.android.billingclient.api.b_2 client, a_2 params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.skuType = null;
    }

    public v_2(com.android.billingclient.api.b_2 client, f_2 params, g_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.skuType = null;
    }

    public v_2(com.android.billingclient.api.b_2 client, SkuDetails sku, String skuType) {
        this.client = client;
        this.params = sku;
        this.listener = null;
        this.skuType = skuType;
    }

    @Override
    public Object call() {
        String packageName = client.e_3.getPackageName();
        if (params instanceof a_2) {
            Bundle answer = client.f.acknowledgePurchase(9, packageName, ((a_2) params).a, new Bundle());
            e_2 result = new e_2(zza.zza(answer, "BillingClient"));
            client.c.post(() -> ((b_2) listener).a(result));
            return null;
        }
        if (params instanceof f_2) {
            String token = ((f_2) params).a;
            e_2 result = new e_2(client.f.consumePurchase(3, packageName, token));
            client.c.post(() -> ((g_2) listener).a(result, token));
            return null;
        }
        return client.f.getBuyIntent(3, packageName, ((SkuDetails) params).a(), skuType, null);
    }
}
