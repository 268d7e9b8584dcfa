/*
 * Holds one goods row as read-only values: its id, name, price, sales count and main picture.
 * Subclasses reuse these fields.
 */
package com.alvebex.wanlianhui.model;

/**
 * One goods row of a list.
 */
public class GoodsBean {
    private int goods_id;
    private String goods_name;
    /**
     * The price is kept as text, so any arithmetic needs parsing first.
     */
    private String shop_price;
    private int sales_sum;
    private String original_img;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public int getSales_sum() {
        return sales_sum;
    }

    public String getOriginal_img() {
        return original_img;
    }
}
