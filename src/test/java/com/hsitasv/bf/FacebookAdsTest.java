package com.hsitasv.bf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.AndroidViewComponent;

import example.ExampleScreen;
import example.ExampleScreen.Screen;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdsTest {

    private Screen screen;
    private FacebookAds ads;
    private AndroidViewComponent arrangement;
    private ViewGroup layout;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        ads = new FacebookAds(screen);
        arrangement = ExampleScreen.arrangement(screen);
        layout = (ViewGroup) arrangement.getView();
    }

    private void loadNativeAd(String placementId) {
        ads.LoadNativeAd(placementId, "#FFFFFF", "#000000", "#555555", "#1877F2", "white", arrangement);
    }

    @Test
    public void bannerAdLoadsIntoTheArrangementAndForwardsItsCallbacks() {
        ads.LoadBannerAd(arrangement, "banner");
        layout.getChildAt(0).performClick();
        assertEquals(List.of("BannerAdLoaded", "BannerAdImpressionLogged", "BannerAdClicked"), screen.events);
    }

    @Test
    public void interstitialAdForwardsItsCallbacks() {
        ads.LoadInterstitialAd("interstitial");
        ads.ShowInterstitialAd();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("InterstitialAdLoaded", "InterstitialAdDisplayed", "InterstitialAdImpressionLogged",
                "InterstitialAdClicked", "InterstitialAdDismissed"), screen.events);
    }

    @Test
    public void nativeAdRendersInTheGivenColoursAndForwardsItsCallbacks() {
        loadNativeAd("native");
        assertEquals("LinearLayout\n  LinearLayout background #FFFFFFFF"
                + "\n    TextView \"Ad title\" text #FF000000\n    TextView \"Ad description\" text #FF555555"
                + "\n    Button background #FF1877F2 \"Open\" text #FFFFFFFF", ExampleScreen.describe(layout));
        layout.getChildAt(0).performClick();
        assertEquals(List.of("NativeAdMediaDownloaded", "NativeAdImpressionLogged", "NativeAdClicked"), screen.events);
    }

    @Test
    public void aSecondNativeAdReplacesTheFirst() {
        loadNativeAd("native");
        View first = layout.getChildAt(0);
        loadNativeAd("native");
        assertEquals(1, layout.getChildCount());
        assertNotSame(first, layout.getChildAt(0));
    }

    @Test
    public void anEmptyPlacementIdRaisesEachAdsError() {
        ads.LoadBannerAd(arrangement, "");
        ads.LoadInterstitialAd("");
        loadNativeAd("");
        String error = "[No placement id given]";
        assertEquals(List.of("BannerAdErrorOccoured" + error, "InterstitialAdErrorOccoured" + error,
                "NativeAdErrorOccoured" + error), screen.events);
    }
}
