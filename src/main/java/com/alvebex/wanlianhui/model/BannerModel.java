package com.alvebex.wanlianhui.model;

public class BannerModel {
    /**
     * Image address of the banner.
     */
    private String ad_code;

    public String getAd_code() {
        return ad_code;
    }
}
