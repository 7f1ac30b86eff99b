// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: the PURCHASES_UPDATED receiver; it hands what arrives to the
// purchases-updated listener (a). b: whether it is registered; c: its holder.
package e;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.List;

public class t_2 extends BroadcastReceiver {

    public final j_2 a;
    public boolean b;
    public final u_2 c;

    public t_2(u_2 c, j_2 a) {
        this.c = c;
        this.a = a;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        e_2 result = new e_2(zza.zza(intent.getExtras(), "BillingBroadcastManager"));
        List<Purchase> purchases = null;
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            purchases = new ArrayList<>();
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (Exception e) {
                    zza.zzk("BillingBroadcastManager", "Got an exception trying to decode the purchase: " + e);
                }
            }
        }
        a.i(result, purchases);
    }
}
