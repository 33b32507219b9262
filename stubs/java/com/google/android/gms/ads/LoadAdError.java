/*
 * Stand-in for the AdMob SDK (com.google.android.gms.ads), which is not served here; ad services are
 * not rebuilt. Only the members that the app calls; no ad ever fills.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
