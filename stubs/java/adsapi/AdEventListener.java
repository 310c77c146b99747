package adsapi;

/** Stand-in for the ad SDK's ad listener. */
public abstract class AdEventListener {
    public abstract void onAdClicked();

    public abstract void onAdFailedToLoad(AdLoadError error);

    public abstract void onAdLoaded();
}
