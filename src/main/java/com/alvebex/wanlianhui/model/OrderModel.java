package com.alvebex.wanlianhui.model;

/**
 * One order. order_status: "0" awaiting shipment, "1" awaiting receipt, "2" received. add_time is
 * in unix seconds; goods_name joins the names of its goods, original_img is its first goods image.
 */
public class OrderModel {
    private String order_id;
    private String order_sn;
    private String order_status;
    private long add_time;
    private String total_amount;
    private String goods_name;
    private String original_img;
    private int goods_num;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_status() {
        return order_status;
    }

    public long getAdd_time() {
        return add_time;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public int getGoods_num() {
        return goods_num;
    }
}
