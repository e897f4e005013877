// Stand-in for Google Mobile Ads, which no registry here serves: no ad server, so a request stays
// pending until a test answers it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAd {
    /** Loads not answered yet, oldest first; a test answers them with answer(...). */
    public static final List<InterstitialAd> pending = new ArrayList<>();

    public final String adUnitId;
    private final InterstitialAdLoadCallback loadCallback;
    private FullScreenContentCallback contentCallback;
    private boolean showing;

    private InterstitialAd(String adUnitId, InterstitialAdLoadCallback loadCallback) {
        this.adUnitId = adUnitId;
        this.loadCallback = loadCallback;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // Only queues; the real one requests an ad.
        pending.add(new InterstitialAd(adUnitId, loadCallback));
    }

    /** Test hook: answers this load with the ad itself, or with the error when it is not null. */
    public void answer(LoadAdError error) {
        pending.remove(this);
        if (error == null) loadCallback.onAdLoaded(this); else loadCallback.onAdFailedToLoad(error);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        // Only flags; the real ad opens full screen.
        showing = true;
        if (contentCallback != null) contentCallback.onAdShowedFullScreenContent();
    }

    public boolean isShowing() {
        return showing;
    }

    /** Test hook: the user closes the ad. */
    public void dismiss() {
        showing = false;
        if (contentCallback != null) contentCallback.onAdDismissedFullScreenContent();
    }
}
