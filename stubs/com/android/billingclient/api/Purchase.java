// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: a purchase, read from the store's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    public final JSONObject c;

    /**
     * Takes no signature, unlike the library's Purchase(json, signature) constructor.
     */
    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    // The purchase token.
    public String a() {
        return c.optString("purchaseToken");
    }
}
