package adsapi;

import com.google.android.gms.internal.ads.Ac;

/** Stand-in for the ad SDK's full-screen content callback; each event is ignored unless overridden. */
public class FullScreenCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(Ac adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
