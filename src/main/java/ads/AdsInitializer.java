package ads;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/**
 * Sets up the Mobile Ads SDK once the activity starts its ads.
 */
public class AdsInitializer {

    /**
     * Without a completion listener, nothing here waits for setup to end.
     */
    public static void init(Activity activity) {
        MobileAds.initialize(activity);
    }
}
