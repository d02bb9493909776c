// Stand-in for the Audience Network SDK (an ad service, not rebuilt): a banner that shows a plain "Ad".
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (AdError.load(this, placementId, listener)) {
            setText("Ad");
            setOnClickListener(view -> listener.onAdClicked(this));
            listener.onLoggingImpression(this);
        }
    }
}
