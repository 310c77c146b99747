package adsapi;

/** Stand-in for the ad SDK's ad request. */
public final class AdLoadRequest {
    public final Object options;

    public AdLoadRequest(Object options) {
        this.options = options;
    }
}
