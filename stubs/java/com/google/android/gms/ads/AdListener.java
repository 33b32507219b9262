/*
 * Stand-in for the AdMob SDK (com.google.android.gms.ads), which is not served here; ad services are
 * not rebuilt. Only the members that the app calls; no ad ever fills.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
