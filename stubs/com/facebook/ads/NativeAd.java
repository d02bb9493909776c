// Stand-in for the Audience Network SDK (an ad service, not rebuilt): a native ad, drawn by NativeAdView.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {

    private final String placementId;
    NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (!placementId.isEmpty()) {
            listener.onMediaDownloaded(this);
        }
        if (AdError.load(this, placementId, listener)) {
            listener.onLoggingImpression(this);
        }
    }
}
