// Stand-in for the Google Mobile Ads SDK (AdMob), which is not here: no ad network, nothing loads, nothing is shown.
package com.google.android.gms.ads;

public class AdSize {
    public final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
