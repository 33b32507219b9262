/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which is not served here; ad services
 * are not rebuilt. Only the members that the app calls; no ad ever fills.
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
