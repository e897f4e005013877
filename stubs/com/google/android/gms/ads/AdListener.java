// Stand-in for Google Mobile Ads, which no registry here serves: no ad server, so a request stays
// pending until a test answers it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
