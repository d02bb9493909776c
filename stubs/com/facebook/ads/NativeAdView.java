// Stand-in for the Audience Network SDK (an ad service, not rebuilt): draws a native ad as plain views.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeAdView {

    public static View render(Context context, NativeAd nativeAd, NativeAdViewAttributes attributes) {
        View.OnClickListener click = view -> nativeAd.listener.onAdClicked(nativeAd);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(attributes.backgroundColor);
        layout.setOnClickListener(click);
        TextView title = new TextView(context);
        title.setText("Ad title");
        title.setTextColor(attributes.titleTextColor);
        TextView description = new TextView(context);
        description.setText("Ad description");
        description.setTextColor(attributes.descriptionTextColor);
        Button button = new Button(context);
        button.setText("Open");
        button.setBackgroundColor(attributes.buttonColor);
        button.setTextColor(attributes.buttonTextColor);
        button.setOnClickListener(click);
        layout.addView(title);
        layout.addView(description);
        layout.addView(button);
        return layout;
    }
}
