package com.alvebex.wanlianhui.model;

/**
 * Price and picture of one spec key. commission is the custom size type: "1" none, "2" width
 * only, "3" width, height and ratio, "4" width and height.
 */
public class SpecBean {
    private int item_id;
    private String price;
    private String member_goods_price;
    private String spec_img;
    private String commission;

    public int getItem_id() {
        return item_id;
    }

    public String getPrice() {
        return price;
    }

    public String getMember_goods_price() {
        return member_goods_price;
    }

    public String getSpec_img() {
        return spec_img;
    }

    public String getCommission() {
        return commission;
    }
}
