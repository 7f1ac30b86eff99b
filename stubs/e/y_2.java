// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: the buy-intent call with extra params; it returns the store's Bundle.
package e;

import android.os.Bundle;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class y_2 implements Callable<Bundle> {

    private final b_2 client;
    private final int apiVersion;
    private final SkuDetails sku;
    private final String skuType;
    private final Bundle extraParams;

    public y_2(b_2 client, int apiVersion, SkuDetails sku, String skuType, d_2 flowParams, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.skuType = skuType;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        return client.f.getBuyIntentExtraParams(apiVersion, client.e_3.getPackageName(), sku.a(), skuType, null, extraParams);
    }
}
