// Stand-in for the Audience Network SDK (an ad service, not rebuilt): why an ad failed to load.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Tells the listener that an ad loaded, or why it failed to, and returns whether it loaded. */
    static boolean load(Ad ad, String placementId, AdListener listener) {
        if (placementId.isEmpty()) {
            listener.onError(ad, new AdError("No placement id given"));
            return false;
        }
        listener.onAdLoaded(ad);
        return true;
    }
}
