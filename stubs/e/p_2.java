// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: the connection to the store's billing service. On connect it
// asks what the store supports, sets the client's flags and state, and tells the setup listener.
package e;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.b_2;
import com.android.vending.billing.InAppBillingService;

public class p_2 implements ServiceConnection {

    private final b_2 client;
    private final c_2 listener;

    public p_2(b_2 client, c_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        InAppBillingService.Stub store = (InAppBillingService.Stub) service;
        String packageName = client.e_3.getPackageName();
        int code = store.isBillingSupported(3, packageName, "inapp");
        if (code == 0) {
            client.f = store;
            client.h = store.isBillingSupported(3, packageName, "subs") == 0;
            client.j = store.isBillingSupported(6, packageName, "inapp") == 0;
            client.p = store.isBillingSupported(8, packageName, "inapp") == 0;
            client.k = store.isBillingSupported(9, packageName, "inapp") == 0;
            client.o = store.isBillingSupported(12, packageName, "inapp") == 0;
            client.m = store.isBillingSupported(14, packageName, "inapp") == 0;
            client.n = store.isBillingSupported(15, packageName, "inapp") == 0;
            client.a = 2;
        } else {
            client.a = 0;
        }
        listener.a(new e_2(code));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The setup listener gets no call here, unlike the library, which calls
        // onBillingServiceDisconnected.
        client.f = null;
        client.a = 0;
    }
}
