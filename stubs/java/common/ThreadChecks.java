package common;

import android.os.Looper;

/** Stand-in for the ad SDK's thread check. */
public final class ThreadChecks {
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
