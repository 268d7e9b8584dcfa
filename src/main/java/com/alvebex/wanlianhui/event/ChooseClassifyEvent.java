/*
 * Carries a chosen classification, a count, a map of request bodies and size data in one object,
 * plus a flag telling whether the choice is for adding to a cart. All fields are public and are
 * set by the constructor.
 */
package com.alvebex.wanlianhui.event;

import java.util.Map;

import okhttp3.RequestBody;

public class ChooseClassifyEvent {
    public String classify;
    public int count;
    public Map<String, RequestBody> map;
    public boolean isAddCart;
    public String sizeId;
    public String width;
    public String height;

    public ChooseClassifyEvent(String classify, int count, Map<String, RequestBody> map, boolean isAddCart, String sizeId, String width, String height) {
        this.classify = classify;
        this.count = count;
        this.map = map;
        this.isAddCart = isAddCart;
        this.sizeId = sizeId;
        this.width = width;
        this.height = height;
    }
}
