// Stand-in for the AppBrain SDK (obfuscated name kept as the app uses it), which no registry here
// serves: its ad builder shows no ad unless a test asks it to.
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public class e_2 {
    /** Test hook: when true, i(Activity) shows an ad and returns true. */
    public static boolean showsAd = false;

    public static e_2 f() {
        return new e_2();
    }

    public e_2 k(String key) {
        return this;
    }

    public e_2 n(Context context) {
        return this;
    }

    public e_2 j(Activity activity) {
        return this;
    }

    public boolean i(Activity activity) {
        return showsAd;
    }
}
