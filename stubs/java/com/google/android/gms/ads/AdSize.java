/*
 * Stand-in for the AdMob SDK (com.google.android.gms.ads), which is not served here; ad services are
 * not rebuilt. Only the members that the app calls; no ad ever fills.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** The stand-in banner keeps no size: it never shows. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
