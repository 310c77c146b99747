package remote;

import android.app.Activity;
import android.os.RemoteException;

import adsapi.FullScreenCallback;

/** Stand-in for the ad SDK's remote side of an interstitial. */
public final class RemoteInterstitialAd {
    public CallbackBridge bridge = new CallbackBridge(new FullScreenCallback());

    public void setContentCallback(CallbackBridge bridge) throws RemoteException {
        // Never throws here; a real binder call can fail with RemoteException.
        this.bridge = bridge;
    }

    public void show(Activity activity) {
        bridge.show(activity);
    }
}
