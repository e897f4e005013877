// Stand-in for Google Mobile Ads, which no registry here serves: no ad server, so a request stays
// pending until a test answers it.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class AdLoader {
    /** Requests not answered yet, oldest first; a test answers them with answer(...). */
    public static final List<AdLoader> pending = new ArrayList<>();

    public final String adUnitId;
    private final AdListener adListener;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        adListener = builder.adListener;
        nativeListener = builder.nativeListener;
    }

    public void loadAd(AdRequest request) {
        // Only queues the request; the real loader fetches an ad and calls back later.
        pending.add(this);
    }

    /** Test hook: answers this request with the ad, or with the error when ad is null. */
    public void answer(NativeAd ad, LoadAdError error) {
        pending.remove(this);
        if (ad != null) {
            if (nativeListener != null) nativeListener.onNativeAdLoaded(ad);
            if (adListener != null) adListener.onAdLoaded();
        } else if (adListener != null) {
            adListener.onAdFailedToLoad(error);
        }
    }

    public static class Builder {
        private final String adUnitId;
        private AdListener adListener;
        private NativeAd.OnNativeAdLoadedListener nativeListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener nativeListener) {
            this.nativeListener = nativeListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
