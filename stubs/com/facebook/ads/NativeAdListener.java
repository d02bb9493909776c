// Stand-in for the Audience Network SDK (an ad service, not rebuilt): a native ad's callbacks.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
