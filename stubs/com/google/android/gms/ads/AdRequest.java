/*
 * Stand-in for Google's ad request, written for this project: it carries nothing, since no ad
 * is ever fetched.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
