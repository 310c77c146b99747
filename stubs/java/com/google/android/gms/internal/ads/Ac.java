package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's ad error. */
public final class Ac {
    public final String c;

    public Ac(String message) {
        this.c = message;
    }
}
