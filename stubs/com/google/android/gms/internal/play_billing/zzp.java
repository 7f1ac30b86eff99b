// Stand-in for the Play billing library, whose compiled names MainActivity calls and no served
// package holds: an empty purchase list.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public class zzp {

    public static <T> List<T> zzg() {
        return Collections.emptyList();
    }
}
