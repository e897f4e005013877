// Stand-in for Google Mobile Ads, which no registry here serves: no ad server, so a request stays
// pending until a test answers it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: a real view (empty here, as with no ad) that remembers its unit, size and state; a test answers its load. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private String state = "created";

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Only marks the state; the real banner requests and then shows an ad.
        state = "loading";
    }

    /** Test hook: answers the pending load, with an ad when error is null. */
    public void answer(LoadAdError error) {
        state = error == null ? "loaded" : "failed";
        if (error == null) adListener.onAdLoaded(); else adListener.onAdFailedToLoad(error);
    }

    public void pause() {
        state = "paused";
    }

    public void resume() {
        state = "resumed";
    }

    public void destroy() {
        state = "destroyed";
    }

    public String getState() {
        return state;
    }
}
