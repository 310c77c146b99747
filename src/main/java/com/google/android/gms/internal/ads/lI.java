/*
 * An exception that stores an integer error code in j, a recoverable flag in k and a Q2_2 value in
 * l, with its message built from the code and "AudioTrack write failed: ".
 */
package com.google.android.gms.internal.ads;

import text.StringUtil;

public final class lI extends Exception {
    public final int j;
    public final boolean k;
    public final Q2_2 l;

    public lI(int errorCode, Q2_2 format, boolean isRecoverable) {
        super(StringUtil.concat(errorCode, "AudioTrack write failed: "));
        this.k = isRecoverable;
        this.j = errorCode;
        this.l = format;
    }
}
