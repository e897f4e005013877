package com.kt.djringtones;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The native ad template of the exit dialog: shows the headline of the ad it is given.
 */
public class TemplateView extends FrameLayout {

    private final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout to this view, so the headline can be found right after.
        LayoutInflater.from(context).inflate(R.layout.native_ad_template, this, true);
        headline = findViewById(R.id.headline);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // A null headline shows as empty text.
        headline.setText(nativeAd.getHeadline());
    }
}
