package com.hsitasv.bf;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

import unnamed.BannerAdForwarder;
import unnamed.InterstitialAdForwarder;
import unnamed.NativeAdForwarder;


@DesignerComponent(version = 1, description = "Audience Network banner, interstitial and native ads",
category = ComponentCategory.EXTENSION,
nonVisible = true,
iconName = "")
@SimpleObject(external = true)
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")
public class FacebookAds extends AndroidNonvisibleComponent {

    public Activity activity;
    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;

    public FacebookAds(ComponentContainer container) {
        super(container.$form());
        activity = container.$context();
    }

    /** The native ad being loaded, which NativeAdForwarder renders. */
    public static NativeAd getNativeAd(FacebookAds ads) {
        return ads.nativeAd;
    }

    @SimpleFunction(description = "Load a banner ad into the arrangement")
    public void LoadBannerAd(AndroidViewComponent container, String placementId) {
        AdView adView = new AdView(activity, placementId);
        ((ViewGroup) container.getView()).addView(adView);
        adView.setAdListener(new BannerAdForwarder(this));
        adView.loadAd();
    }

    @SimpleFunction(description = "Load an interstitial ad")
    public void LoadInterstitialAd(String placementId) {
        interstitialAd = new InterstitialAd(activity, placementId);
        interstitialAd.setAdListener(new InterstitialAdForwarder(this));
        interstitialAd.loadAd();
    }

    @SimpleFunction(description = "Show the loaded interstitial ad")
    public void ShowInterstitialAd() {
        interstitialAd.show();
    }

    @SimpleFunction(description = "Load a native ad into the arrangement, in the given colours (such as #FFFFFF)")
    public void LoadNativeAd(String placementId, String backgroundColor, String titleColor,
            String descriptionColor, String buttonColor, String buttonTextColor, AndroidViewComponent container) {
        nativeAd = new NativeAd(activity, placementId);
        nativeAd.setAdListener(new NativeAdForwarder(this, backgroundColor, titleColor,
                descriptionColor, buttonColor, buttonTextColor, container));
        nativeAd.loadAd();
    }

    @SimpleEvent(description = "Banner ad was clicked")
    public void BannerAdClicked() {
        EventDispatcher.dispatchEvent(this, "BannerAdClicked");
    }

    @SimpleEvent(description = "Banner ad was loaded")
    public void BannerAdLoaded() {
        EventDispatcher.dispatchEvent(this, "BannerAdLoaded");
    }

    @SimpleEvent(description = "Banner ad failed to load")
    public void BannerAdErrorOccoured(String error) {
        EventDispatcher.dispatchEvent(this, "BannerAdErrorOccoured", error);
    }

    @SimpleEvent(description = "Banner ad impression was logged")
    public void BannerAdImpressionLogged() {
        EventDispatcher.dispatchEvent(this, "BannerAdImpressionLogged");
    }

    @SimpleEvent(description = "Interstitial ad was clicked")
    public void InterstitialAdClicked() {
        EventDispatcher.dispatchEvent(this, "InterstitialAdClicked");
    }

    @SimpleEvent(description = "Interstitial ad was loaded")
    public void InterstitialAdLoaded() {
        EventDispatcher.dispatchEvent(this, "InterstitialAdLoaded");
    }

    @SimpleEvent(description = "Interstitial ad failed to load")
    public void InterstitialAdErrorOccoured(String error) {
        EventDispatcher.dispatchEvent(this, "InterstitialAdErrorOccoured", error);
    }

    @SimpleEvent(description = "Interstitial ad was dismissed")
    public void InterstitialAdDismissed() {
        EventDispatcher.dispatchEvent(this, "InterstitialAdDismissed");
    }

    @SimpleEvent(description = "Interstitial ad was displayed")
    public void InterstitialAdDisplayed() {
        EventDispatcher.dispatchEvent(this, "InterstitialAdDisplayed");
    }

    @SimpleEvent(description = "Interstitial ad impression was logged")
    public void InterstitialAdImpressionLogged() {
        EventDispatcher.dispatchEvent(this, "InterstitialAdImpressionLogged");
    }

    @SimpleEvent(description = "Native ad was clicked")
    public void NativeAdClicked() {
        EventDispatcher.dispatchEvent(this, "NativeAdClicked");
    }

    @SimpleEvent(description = "Native ad failed to load")
    public void NativeAdErrorOccoured(String error) {
        EventDispatcher.dispatchEvent(this, "NativeAdErrorOccoured", error);
    }

    @SimpleEvent(description = "Native ad impression was logged")
    public void NativeAdImpressionLogged() {
        EventDispatcher.dispatchEvent(this, "NativeAdImpressionLogged");
    }

    @SimpleEvent(description = "Native ad media was downloaded")
    public void NativeAdMediaDownloaded() {
        EventDispatcher.dispatchEvent(this, "NativeAdMediaDownloaded");
    }
}
