// Stand-in for Google Mobile Ads, which no registry here serves: no ad server, so a request stays
// pending until a test answers it.
package com.google.android.gms.ads;

public class AdError {
    public final int code;

    public AdError(int code) {
        this.code = code;
    }
}
