package com.google.android.gms.internal.ads;

import mediation.MediationListener;

/** Stand-in for the ad SDK's mediation listener that forwards to its remote. */
public final class Kt implements MediationListener {
    public final qb k;

    public Kt(qb remote) {
        this.k = remote;
    }
}
