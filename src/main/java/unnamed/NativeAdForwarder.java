package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.hsitasv.bf.FacebookAds;

/**
 * An AdListener that forwards callbacks to the provided FacebookAds instance.
 */
public final class NativeAdForwarder implements NativeAdListener {

    /**
     * The {@link FacebookAds} instance to which callbacks will be forwarded.
     */
    private FacebookAds ads;

    /**
     * The native ad view background hex string (i.e #FFFFFF).
     */
    private String backgroundColor;

    /**
     * The title color hex string (i.e #FFFFFF).
     */
    private String titleColor;

    /**
     * The description color hex string (i.e #FFFFFF).
     */
    private String descriptionColor;

    /**
     * The button color hex string (i.e #FFFFFF).
     */
    private String buttonColor;

    /**
     * The button text color hex string (i.e #FFFFFF).
     */
    private String buttonTextColor;

    /**
     * The {@link AndroidViewComponent} to hold the Facebook Native Ad after
     * it loads in.
     */
    private AndroidViewComponent container;

    /**
     * Creates a new AdListener that will forward on the callbacks it receives and
     * place into the provided ViewGroup the loaded native ad.
     *
     * @param handler the {@link FacebookAds} instance to which callbacks will
     * be forwarded.
     * @param backgroundColor the native ad view background hex string (i.e #FFFFFF).
     * @param titleColor the title color hex string (i.e #FFFFFF).
     * @param descriptionColor the description color hex string (i.e #FFFFFF).
     * @param buttonColor the button color hex string (i.e #FFFFFF).
     * @param buttonTextColor the button text color hex string (i.e #FFFFFF).
     * @param contentView the {@link AndroidViewComponent} to hold the Facebook
     * Native Ad after it loads in.
     */
    public NativeAdForwarder(FacebookAds handler, String backgroundColor,
            String titleColor, String descriptionColor, String buttonColor,
            String buttonTextColor, AndroidViewComponent contentView) {
        // Not checked for null. Every callback dereferences it, so the handler must be non-null.
        this.ads = handler;
        // The color strings are stored as given and parsed only when an ad loads, so a bad value
        // fails there rather than here.
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
        this.descriptionColor = descriptionColor;
        this.buttonColor = buttonColor;
        this.buttonTextColor = buttonTextColor;
        this.container = contentView;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        ads.NativeAdClicked();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Renders the ad the handler returns, not the ad argument. Color.parseColor throws
        // IllegalArgumentException on an unparseable string: "#FFFFFF" or "white" work, but
        // "FFFFFF" without the hash does not.
        View nativeAdView = NativeAdView.render(ads.activity, FacebookAds.getNativeAd(ads),
                new NativeAdViewAttributes()
                    .setBackgroundColor(Color.parseColor(this.backgroundColor))
                    .setTitleTextColor(Color.parseColor(this.titleColor))
                    .setDescriptionTextColor(Color.parseColor(this.descriptionColor))
                    .setButtonColor(Color.parseColor(this.buttonColor))
                    .setButtonTextColor(Color.parseColor(this.buttonTextColor)));
        // The cast requires the container component to wrap a ViewGroup; any other view type
        // throws ClassCastException.
        ViewGroup adView = (ViewGroup) this.container.getView();

        if (adView != null) {
            // Clearing first makes each load replace the previous ad instead of stacking views.
            adView.removeAllViews();
        }

        // Fills the container's width, while height follows the rendered ad's content.
        adView.addView(nativeAdView, 0, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        ads.NativeAdErrorOccoured(error.getErrorMessage());
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        ads.NativeAdImpressionLogged();
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        ads.NativeAdMediaDownloaded();
    }

}
