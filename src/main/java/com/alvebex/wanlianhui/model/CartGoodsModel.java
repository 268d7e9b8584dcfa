/*
 * Holds one cart line as read-only values: the goods it refers to, its quantity and price, the
 * chosen spec, and whether the line is selected. The getters return the fields as they are.
 */
package com.alvebex.wanlianhui.model;

/**
 * One cart line. selected is 1 when the line is chosen for the order.
 */
public class CartGoodsModel {
    /**
     * The line's own id, separate from goods_id.
     */
    private int id;
    private int goods_id;
    private String goods_name;
    private int goods_num;
    /**
     * The price is kept as text, not as a number.
     */
    private String member_goods_price;
    private int selected;
    /**
     * The chosen spec is given as text, with its own picture in spec_img next to the goods
     * picture.
     */
    private String spec_key_name;
    private String spec_img;
    private String original_img;

    public int getId() {
        return id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public String getMember_goods_price() {
        return member_goods_price;
    }

    public int getSelected() {
        return selected;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public String getSpec_img() {
        return spec_img;
    }

    public String getOriginal_img() {
        return original_img;
    }
}
