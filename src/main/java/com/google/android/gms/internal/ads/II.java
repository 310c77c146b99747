/*
 * An IOException with an MI as its cause, whose j is always 6001.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;

public final class II extends IOException {
    public final int j;

    public II(MI cause) {
        super(cause);
        this.j = 6001;
    }
}
