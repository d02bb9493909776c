package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.hsitasv.bf.FacebookAds;

/**
 * An AdListener that forwards callbacks to the provided FacebookAds instance.
 */
public final class InterstitialAdForwarder implements InterstitialAdListener {

    /**
     * The {@link FacebookAds} instance to which callbacks will be forwarded.
     */
    private FacebookAds ads;

    /**
     * Creates a new AdListener that will forward on the callbacks it receives.
     * @param handler the {@link FacebookAds} instance to which callbacks will
     * be forwarded.
     */
    public InterstitialAdForwarder(FacebookAds handler) {
        // Not checked for null. Every callback below dereferences it, so the handler must be
        // non-null before this listener is registered.
        this.ads = handler;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        ads.InterstitialAdClicked();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        ads.InterstitialAdLoaded();
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        // Only the error's message text reaches the handler; the AdError object itself is not
        // passed on.
        ads.InterstitialAdErrorOccoured(error.getErrorMessage());
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // Dismissal and display each get their own handler call, separate from impression logging
        // below.
        ads.InterstitialAdDismissed();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        ads.InterstitialAdDisplayed();
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        ads.InterstitialAdImpressionLogged();
    }

}
