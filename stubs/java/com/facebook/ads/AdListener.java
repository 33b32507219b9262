/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which is not served here; ad services
 * are not rebuilt. Only the members that the app calls; no ad ever fills.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
