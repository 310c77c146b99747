package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for the ad SDK's remote mediation listener. */
public interface qb {
    void c() throws RemoteException;

    void q() throws RemoteException;
}
