/*
 * Loads and shows ads from the Google Mobile Ads and Facebook Audience Network SDKs: one AdMob
 * interstitial, an adaptive AdMob banner, a Facebook banner, two independent Facebook
 * interstitials and a Facebook native ad. Loaded ad objects live in static fields, so every caller
 * shares them whichever instance it reaches. Each interstitial must be loaded before its show
 * method runs. Each one requests a replacement when it is dismissed, so a single load call starts
 * a load, show, dismiss and reload cycle. Loads are asynchronous, and results arrive only in the
 * SDK callbacks.
 */
package com.example.gpsandnavigationmapboxfha.AdsManager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.gpsandnavigationmapboxfha.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class AdsManager {
    private static final String TAG = "AdsManager";

    /**
     * Null until a load succeeds, and set back to null after a failed load or a show, so a
     * non-null value means an unshown ad is ready.
     */
    private static InterstitialAd mAdmobInterstitialAd;
    private static AdView mAdmobBanner;
    /**
     * Created eagerly when the class loads, so getInstance hands out this same object.
     */
    private static AdsManager ourInstance = new AdsManager();
    private static com.facebook.ads.InterstitialAd mInterstitialFacebookAd1;
    private static com.facebook.ads.InterstitialAd mInterstitialFacebookAd2;
    /**
     * Public static, so other classes can read these native ad references directly.
     */
    public static NativeAd nativeAd;
    public static com.facebook.ads.NativeAd nativeAdfb;
    private com.facebook.ads.AdView adViewFacebookSimpleBanner;
    public static com.facebook.ads.NativeAd nativeBannerAd;


    public static AdsManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new AdsManager();
        }
        return ourInstance;
    }

    public void SetContext(Context mContext) {
    }


    /**
     * Starts an asynchronous request and returns before the ad arrives. The try block only catches
     * exceptions thrown while starting the request; load failures arrive in onAdFailedToLoad
     * instead.
     */
    public void loadAdmobInterstitialAds(final Context mContext) {

        try {

            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(mContext, AdsId.AdmobInterstitialId(), adRequest,
                    new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mAdmobInterstitialAd = interstitialAd;
                            Log.e(TAG, "onAdLoaded Admob Interstitial is Loaded");

                            // The callback is attached to each newly loaded ad, so its dismissal
                            // hook still runs after the show method has cleared the static field.
                            mAdmobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.e(TAG, "Admob Interstitial ad failed to show." + adError.getMessage());
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    Log.e(TAG, "Admob Interstitial ad was shown.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed;
                                    // load the next interstitial.
                                    super.onAdDismissedFullScreenContent();
                                    // Requests the next interstitial with the same context passed
                                    // to this load. Because the show method clears the field, this
                                    // is what makes a new ad available after each dismissal.
                                    loadAdmobInterstitialAds(mContext);
                                    Log.e(TAG, "Admob Interstitial ad was dismissed.");
                                }
                            });

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e(TAG, "onAdFailedToLoad Admob Interstitial failed: " + loadAdError.getMessage());
                            // Nothing retries after a failure; no new ad is requested until this
                            // method is called again.
                            mAdmobInterstitialAd = null;

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows only when an ad is held; otherwise it just logs, so calling it before a load finishes
     * shows nothing.
     */
    public void ShowAdmobInterstitalAds(Activity mContext) {

        if (mAdmobInterstitialAd != null) {
            mAdmobInterstitialAd.show(mContext);
            // The ad shows once; the next one is loaded when it is dismissed.
            mAdmobInterstitialAd = null;
        } else {
            Log.e(TAG, "Admob Interstitial  ad wasn't ready yet.");
        }
    }

    /**
     * Each call creates a new AdView, replaces the static reference and adds the view to the
     * container at once. The load starts only after the listener is set, so every callback reaches
     * it.
     */
    public void LoadAdmobBanner(Activity activity, final LinearLayout bannerContainer) {
        mAdmobBanner = new AdView(activity);

        AdSize adSize = getInstance().getAdSize(activity);
        mAdmobBanner.setAdSize(adSize);
        // Size and unit ID are set before loadAd at the end, since the SDK needs both before the
        // first request.
        mAdmobBanner.setAdUnitId(AdsId.AdmobBannerId());
        bannerContainer.addView(mAdmobBanner);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdmobBanner.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e(TAG, "onAdFailedToLoad: Admob Banner Failed to Load" + adError.getMessage());
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                Log.e(TAG, "onAdOpened: Admob Banner Ad is opened");

                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLoaded() {
                // The banner is already in the container from the earlier addView. Clearing first
                // avoids adding a view that still has a parent, which Android rejects with
                // IllegalStateException, and it also drops any other child the container held.
                // Example: a container holding a placeholder and the banner ends with just the
                // banner.
                bannerContainer.removeAllViews();
                bannerContainer.addView(mAdmobBanner);
                Log.e(TAG, "onAdClosed:Admob Banner Ad is Loaded");
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "onAdClosed:Admob Banner Ad is closed");

            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "onAdClicked:Admob Banner Ad is Clicked");

                // Code to be executed when the user clicks on an ad.
            }


        });
        mAdmobBanner.loadAd(adRequest);
    }


    /**
     * Adds a BANNER_HEIGHT_50 AdView to adLayout before its load starts. The layout is not
     * cleared, so each call appends another AdView, and the listener only logs.
     */
    public void LoadFacebookSimpleBanner(Context context, final LinearLayout adLayout) {
        // Instantiate an AdView object.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, AdsId.FacebookBannerId(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adLayout.addView(adView);
        // Set a listener to get notified on changes or when the user interact with the ad.
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {


            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Ad error callback
                Log.e(TAG, "onAdError: Facebook simple Banner gives Error " + adError.getErrorMessage());


            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                Log.e(TAG, "onAdLoaded:Facebook simple Banner loaded ");


            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e(TAG, "onAdClicked:Facebook simple Banner is clicked ");
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e(TAG, "onLoggingImpression: Facebook simple Banner log impression");
                // Ad impression logged callback
            }
        };


        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());


    }

    /**
     * Each call builds a new ad object in the static field, so a show call always targets the most
     * recently requested ad. context is final so the dismissal handler can reload with it.
     */
    public void LoadFacebookInterstitial1(final Context context) {
        mInterstitialFacebookAd1 = new com.facebook.ads.InterstitialAd(context, AdsId.FacebookInterstitial1Id());

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Facebook Interstitial1 ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Requesting a replacement on dismissal keeps a fresh ad available for the next
                // ShowFacebookInterstitial1 call.
                LoadFacebookInterstitial1(context);

                Log.e(TAG, "Facebook Interstitial1 ad Dismissed.");
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Nothing retries on error. The field keeps the unloaded ad, so
                // ShowFacebookInterstitial1 does nothing until another load succeeds.
                Log.e(TAG, "Facebook Interstitial1 ad failed to load." + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAG, "Facebook Interstitial1 ad loaded and ready to display.");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e(TAG, "Facebook Interstitial1 ad Clicked.");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e(TAG, "Facebook Interstitial1 ad logged.");
            }
        };


        // Request an ad
        mInterstitialFacebookAd1.loadAd(
                mInterstitialFacebookAd1
                        .buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    public void ShowFacebookInterstitial1(Context context) {

        // Shows only an ad that has loaded and has not been invalidated, and otherwise does
        // nothing without logging. LoadFacebookInterstitial1 must have run first, because the
        // field is read without a null check.
        if (mInterstitialFacebookAd1.isAdLoaded() && !mInterstitialFacebookAd1.isAdInvalidated()) {
            mInterstitialFacebookAd1.show();
        }

    }


    /**
     * Same flow as LoadFacebookInterstitial1, but with its own ID and static field, so the two
     * interstitials load, show and reload independently.
     */
    public void LoadFacebookInterstitial2(final Context context) {
        mInterstitialFacebookAd2 = new com.facebook.ads.InterstitialAd(context, AdsId.FacebookInterstitial2Id());

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Facebook Interstitial2 ad displayed.");

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                LoadFacebookInterstitial2(context);
                Log.e(TAG, "Facebook Interstitial2 ad Dismissed.");

            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                Log.e(TAG, "Facebook Interstitial2 ad failed to load." + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAG, "Facebook Interstitial2 ad loaded and ready to display.");

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e(TAG, "Facebook Interstitial2 ad Clicked.");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e(TAG, "Facebook Interstitial2 ad logged.");
            }
        };

        // Request an ad
        mInterstitialFacebookAd2.loadAd(
                mInterstitialFacebookAd2
                        .buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    public void ShowFacebookInterstitial2(Context context) {

        // Same check as ShowFacebookInterstitial1, applied to the second ad;
        // LoadFacebookInterstitial2 must have run first.
        if (mInterstitialFacebookAd2.isAdLoaded() && !mInterstitialFacebookAd2.isAdInvalidated()) {
            mInterstitialFacebookAd2.show();
        }

    }


    /**
     * Replaces nativeAdfb with a new ad and starts its load, then makes the card visible as soon
     * as the request starts rather than when the ad arrives. The ad is inflated into
     * nativeAdLayout from the load callback.
     */
    public void LoadFacebookNative(final Context context, final NativeAdLayout nativeAdLayout, CardView cv) {
        // Instantiate a NativeAd object.
        nativeAdfb = new com.facebook.ads.NativeAd(context, AdsId.FacebookNativeId());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "onMediaDownload: Facebook Native Media Downloaded" );

            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "onError: Facebook Native OnError " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only inflate the ad if it is the one currently requested
                if (nativeAdfb != null && nativeAdfb == ad) {
                    // Inflate Native Ad into Container
                    inflateFacebookNative(nativeAdfb, context, nativeAdLayout);
                } else {
                    Log.d(TAG, "Facebook Native ad is loaded and ready to be displayed!");
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.e(TAG, "onAdClicked: Facebook Native Ad is clicked" );

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.e(TAG, "onAdLogImpression: Facebook Native Ad Log impression" );

            }


        };

        // Request an ad
        nativeAdfb.loadAd(nativeAdfb.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        cv.setVisibility(View.VISIBLE);
    }


//FacebookNative

    private void inflateFacebookNative(com.facebook.ads.NativeAd nativeAd, Context context, NativeAdLayout nativeAdContainer) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Inflates with attachToRoot false so the layout can be added after the container is
        // emptied. Unregistering first detaches any views this ad was registered with earlier.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Add the Ad view into the ad container.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_layout_facbook_blue, nativeAdContainer, false);
        // Clearing the container first leaves this ad's layout as its only child.
        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(adView);

        // Add the AdOptionsView into the ad choices container.
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The options view is built for this ad and container, and goes in as the only child of
        // the emptied choices container, at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Only the title and the call-to-action button react to clicks; the body, social context
        // and sponsored label are display only.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Binds the media and icon views to this ad's assets and attaches the SDK's click and
        // impression tracking to adView.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }


    /**
     * screenWidthDp is already in dp, which is the unit the adaptive banner API expects. For a
     * 411dp wide screen the banner is 411dp wide, and the SDK picks the height for the current
     * orientation.
     */
    private AdSize getAdSize(Context context) {
        // Use the screen width in dp as the ad width.
        int adWidthDp = context.getResources().getConfiguration().screenWidthDp;

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidthDp);

    }

}
