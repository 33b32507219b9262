/*
 * Holds ad unit ID strings for the Google Mobile Ads and Facebook Audience Network SDKs, in test
 * and non-test variants. It exposes them through static accessors that AdsManager calls when
 * building ads. The class and its members are package-private, so only code in this package can
 * read or reassign them.
 */
package com.example.gpsandnavigationmapboxfha.AdsManager;

//To manage IDs Accordingly
class AdsId {
    static String ADMOBBANNERTEST = "ca-app-pub-3940256099942544/6300978111";
    static String ADMOBINTTEST = "ca-app-pub-3940256099942544/1033173712";
    static String ADMOBINT = "YOUR_ADMOB_INTERSTITIAL_ID";
    static String ADMOBBANNER = "YOUR_ADMOB_BANNER_ID";
/*
 * ------------------------- AUDIENCE NETWORK ADS
 * -----------------------------*
 */
    static String FACEBOOK_INTERSTITIAL1_TEST = "IMG_16_9_APP_INSTALL#YOUR_FACEBOOK_INTERSTITIAL1_ID";
    static String FACEBOOK_INTERSTITIAL1 = "YOUR_FACEBOOK_INTERSTITIAL1_ID";
    static String FACEBOOK_INTERSTITIAL2_TEST = "IMG_16_9_APP_INSTALL#YOUR_FACEBOOK_INTERSTITIAL2_ID";
    static String FACEBOOK_INTERSTITIAL2 = "YOUR_FACEBOOK_INTERSTITIAL2_ID";
    static String FACEBOOK_NATIVE_TEST= "VID_HD_16_9_46S_APP_INSTALL#YOUR_FACEBOOK_NATIVE_ID";
    static String FACEBOOK_NATIVE = "YOUR_FACEBOOK_NATIVE_ID";
    static String FACEBOOK_BANNER_TEST= "IMG_16_9_APP_INSTALL#YOUR_FACEBOOK_BANNER_ID";
    static String FACEBOOK_BANNER = "YOUR_FACEBOOK_BANNER_ID";
    static String ADMOBNATIVETEST = "ca-app-pub-3940256099942544/2247696110";


    /**
     * Each accessor returns the non-test field of its kind; none of them reads a _TEST field, so
     * which ID a request uses is decided here.
     */
    static String AdmobBannerId() {

        return ADMOBBANNER;
    }

    static String AdmobInterstitialId() {
        return ADMOBINT;
    }


    static String FacebookBannerId() {
        return FACEBOOK_BANNER;
    }

    static String FacebookInterstitial1Id() {
        return FACEBOOK_INTERSTITIAL1;
    }

    static String FacebookInterstitial2Id() {
        return FACEBOOK_INTERSTITIAL2;
    }

    static String FacebookNativeId() {
        return FACEBOOK_NATIVE;
    }

}
