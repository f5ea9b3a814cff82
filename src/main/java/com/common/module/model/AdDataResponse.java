/*
 * Holds the error flag, the data list and an optional ChangeStatus, all filled only through
 * deserialization since no setters exist.
 */
package com.common.module.model;

import java.util.List;

/**
 * The ads server's answer, read with Gson and cached as JSON by AdCache. changeStatus, when
 * present, is the app shown by DemoActivity and the status layout in place of ads.
 */
public class AdDataResponse {

    /**
     * Gson matches by field name, so a JSON key "isError" sets this; an absent key leaves it
     * false.
     */
    private boolean isError;

    private List<AdData> data;

    /**
     * Null when the JSON has no such object.
     */
    private ChangeStatus changeStatus;

    public boolean isError() {
        return isError;
    }

    public List<AdData> getData() {
        return data;
    }

    public ChangeStatus getChangeStatus() {
        return changeStatus;
    }

    /**
     * Static, so Gson can create it without an enclosing AdDataResponse instance.
     */
    public static class ChangeStatus {

        private String appLogo;

        private String description;

        // Either "title##label" or a plain button label
        private String buttonText;

        /**
         * Read as a plain string; nothing here checks that it is a valid link.
         */
        private String playStoreUrl;

        public String getAppLogo() {
            return appLogo;
        }

        public String getDescription() {
            return description;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getPlayStoreUrl() {
            return playStoreUrl;
        }
    }
}
