/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which is not served here; ad services
 * are not rebuilt. Only the members that the app calls; no ad ever fills.
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
