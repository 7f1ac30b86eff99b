// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: the SKU details query; the listener gets its answer on the main
// thread.
package e;

import android.os.Bundle;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class w_2 implements Callable<Void> {

    private final b_2 client;
    private final String skuType;
    private final List<s_2> skus;
    private final k_2 listener;

    public w_2(b_2 client, String skuType, List<s_2> skus, k_2 listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        ArrayList<String> ids = new ArrayList<>();
        for (s_2 sku : skus) {
            ids.add(sku.a);
        }
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", ids);
        // All ids go into one getSkuDetails call in this stub, while the Play billing client sends
        // them in batches of twenty and merges the answers.
        Bundle answer = client.f.getSkuDetails(3, client.e_3.getPackageName(), skuType, query);
        int code = zza.zza(answer, "BillingClient");
        List<SkuDetails> details = null;
        if (code == 0) {
            details = new ArrayList<>();
            for (String json : answer.getStringArrayList("DETAILS_LIST")) {
                details.add(new SkuDetails(json));
            }
        }
        List<SkuDetails> found = details;
        client.c.post(() -> listener.a(new e_2(code), found));
        return null;
    }
}
