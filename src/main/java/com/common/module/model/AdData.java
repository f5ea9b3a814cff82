/*
 * Model of one element of the data list; the list is read as untyped objects.
 */
package com.common.module.model;

import java.util.List;

/**
 * One entry of the ads server's data list. Ads are on when adsOfThisCategory is present.
 */
public class AdData {

    /**
     * No initializer or setter, so it stays null unless deserialization fills it.
     */
    private List<Object> adsOfThisCategory;

    public List<Object> getAdsOfThisCategory() {
        return adsOfThisCategory;
    }
}
