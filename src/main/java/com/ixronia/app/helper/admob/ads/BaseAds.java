/*
 * An ad unit known by its ad id. AdsManager compares that id with equals to avoid duplicates. The
 * unit also carries a flag that postDelayShowFlag sets.
 */
package com.ixronia.app.helper.admob.ads;

/** One ad unit known to AdsManager. No ad network runs here, so a unit never holds an ad. */
public class BaseAds {
    private final String adId;
    private boolean showFlagPosted;

    public BaseAds(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    /** Marks that the unit may show again after a full-screen ad closed. */
    public void postDelayShowFlag() {
        showFlagPosted = true;
    }
}
