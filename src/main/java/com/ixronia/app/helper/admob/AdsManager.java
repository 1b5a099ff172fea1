/*
 * Holds one process-wide list of ad units and a premium flag that other code reads and sets. load
 * adds a unit for a given id only once. show only empties the container it is given.
 */
package com.ixronia.app.helper.admob;

import android.content.Context;
import android.view.ViewGroup;

import com.ixronia.app.helper.admob.ads.BaseAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's ad units. No ad network runs on this host: load only registers the unit, and
 * show leaves the container empty.
 */
public class AdsManager {
    private static AdsManager instance;
    private final List<BaseAds> adsList = new ArrayList<>();
    private boolean premium;

    /**
     * Synchronized, so two threads that call this first at the same time cannot create two
     * instances.
     */
    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public void load(String adId, Context context, Callback onLoaded, Callback onFailed) {
        for (BaseAds ads : adsList) {
            // A second load with the same id returns here, so each id appears in adsList once; ids
            // are compared with equals.
            if (ads.getAdId().equals(adId)) {
                return;
            }
        }
        adsList.add(new BaseAds(adId));
    }

    public void show(String adId, ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
        }
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isPremium() {
        return premium;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in later loads.
     */
    public List<BaseAds> getAdsList() {
        return adsList;
    }
}
