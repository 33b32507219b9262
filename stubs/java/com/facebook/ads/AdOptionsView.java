/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which is not served here; ad services
 * are not rebuilt. Only the members that the app calls; no ad ever fills.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
