// Stand-in for the Play Store's billing service, which no device here has: it answers the billing
// client's calls in this process. A test installs it as the com.android.vending service and gives
// it its catalogue. It answers unpaid: it owns nothing and every buy ends USER_CANCELED, unless a
// test's own recordPurchase call has recorded the SKU, which it then reports as owned and in the
// buy's outcome.
package com.android.vending.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class InAppBillingService extends Service {

    private static final Map<String, String> catalogue = new LinkedHashMap<>();
    // Owned purchases by token.
    private static final Map<String, JSONObject> owned = new LinkedHashMap<>();

    // A fresh store selling these in-app SKUs.
    public static synchronized void setCatalogue(String... skus) {
        catalogue.clear();
        owned.clear();
        try {
            for (String sku : skus) {
                // Every SKU is an in-app item at a fixed $0.99 with its id as title, whereas the
                // Play Store returns each product's own price, title and description.
                catalogue.put(sku, new JSONObject().put("productId", sku).put("type", "inapp")
                        .put("price", "$0.99").put("title", sku).toString());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // For tests only: records a purchase of the SKU, not yet acknowledged.
    public static synchronized void recordPurchase(String packageName, String sku) throws JSONException {
        String token = UUID.randomUUID().toString();
        owned.put(token, new JSONObject().put("packageName", packageName).put("productId", sku)
                .put("purchaseState", 0).put("purchaseToken", token).put("acknowledged", false));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Stub(this);
    }

    public static class Stub extends Binder {

        private final Context context;

        public Stub(Context context) {
            this.context = context;
        }

        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return apiVersion >= 3 && apiVersion <= 17 && ("inapp".equals(type) || "subs".equals(type)) ? 0 : 3;
        }

        /**
         * type and apiVersion are ignored, so a subs query also gets the in-app catalogue; the
         * Play Store answers only SKUs of the asked type.
         */
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
            ArrayList<String> details = new ArrayList<>();
            synchronized (InAppBillingService.class) {
                for (String sku : skus.getStringArrayList("ITEM_ID_LIST")) {
                    if (catalogue.containsKey(sku)) {
                        details.add(catalogue.get(sku));
                    }
                }
            }
            Bundle answer = response(0);
            answer.putStringArrayList("DETAILS_LIST", details);
            return answer;
        }

        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            return getBuyIntentExtraParams(apiVersion, packageName, sku, type, developerPayload, null);
        }

        // The buy intent opens Checkout, which answers with the outcome decided here.
        public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
                                              String developerPayload, Bundle extraParams) {
            ArrayList<String> bought = new ArrayList<>();
            synchronized (InAppBillingService.class) {
                if (!catalogue.containsKey(sku)) {
                    return response(4);
                }
                // An owned SKU yields a buy intent that reports OK with the existing purchase,
                // whereas the Play Store refuses it with ITEM_ALREADY_OWNED (7).
                for (JSONObject purchase : owned.values()) {
                    if (sku.equals(purchase.optString("productId"))) {
                        bought.add(purchase.toString());
                    }
                }
            }
            Intent checkout = new Intent(context, Checkout.class).putExtra("RESPONSE_CODE", bought.isEmpty() ? 1 : 0);
            if (!bought.isEmpty()) {
                checkout.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", bought);
            }
            Bundle answer = response(0);
            answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, checkout,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            return answer;
        }

        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            ArrayList<String> purchases = new ArrayList<>();
            synchronized (InAppBillingService.class) {
                // All owned purchases are returned whatever type or package is asked, and without
                // the INAPP_PURCHASE_ITEM_LIST or INAPP_DATA_SIGNATURE_LIST that the Play Store's
                // answer carries.
                for (JSONObject purchase : owned.values()) {
                    purchases.add(purchase.toString());
                }
            }
            Bundle answer = response(0);
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
            return answer;
        }

        public Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
            synchronized (InAppBillingService.class) {
                JSONObject purchase = owned.get(purchaseToken);
                if (purchase == null) {
                    return response(8);
                }
                try {
                    purchase.put("acknowledged", true);
                } catch (JSONException e) {
                    return response(6);
                }
                return response(0);
            }
        }

        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            synchronized (InAppBillingService.class) {
                return owned.remove(purchaseToken) != null ? 0 : 8;
            }
        }

        private static Bundle response(int code) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", code);
            return answer;
        }
    }

    // The store's purchase screen: it closes at once with the outcome it was given.
    public static class Checkout extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_OK, new Intent().putExtras(getIntent()));
            finish();
        }
    }
}
