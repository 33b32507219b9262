/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which is not served here; ad services
 * are not rebuilt. Only the members that the app calls; no ad ever fills.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty container, so it takes no room: no banner ever fills it. */
public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    public void loadAd(LoadAdConfig config) {
        config.load(this);
    }
}
