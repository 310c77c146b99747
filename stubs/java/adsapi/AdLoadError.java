package adsapi;

/** Stand-in for the ad SDK's load error. */
public final class AdLoadError {
    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }
}
