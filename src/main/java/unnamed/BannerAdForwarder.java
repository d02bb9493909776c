package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.hsitasv.bf.FacebookAds;

/**
 * An AdListener that forwards callbacks to the provided FacebookAds instance.
 */
public final class BannerAdForwarder implements AdListener {

    /**
     * The {@link FacebookAds} instance to which callbacks will be forwarded.
     */
    private FacebookAds ads;

    /**
     * Creates a new AdListener that will forward on the callbacks it receives.
     * @param handler the {@link FacebookAds} instance to which callbacks will
     * be forwarded.
     */
    public BannerAdForwarder(FacebookAds handler) {
        // Not checked for null. Every callback below dereferences it, so the handler must be
        // non-null before this listener is registered.
        this.ads = handler;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        ads.BannerAdClicked();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        ads.BannerAdLoaded();
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        // Only the error's message text reaches the handler; the AdError object itself is not
        // passed on.
        ads.BannerAdErrorOccoured(error.getErrorMessage());
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        ads.BannerAdImpressionLogged();
    }

}
