package com.alvebex.wanlianhui.model;

import java.io.Serializable;

/**
 * A coupon worth money off an order whose total reaches condition.
 */
public class CouponModel implements Serializable {
    private int id;
    private String name;
    private String money;
    private String condition;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getCondition() {
        return condition;
    }
}
