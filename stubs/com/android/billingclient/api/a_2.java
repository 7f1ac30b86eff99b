// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: the billing client type; a() tells whether it is connected.
package com.android.billingclient.api;

public abstract class a_2 {

    public abstract boolean a();
}
