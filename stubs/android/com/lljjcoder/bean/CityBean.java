// Stand-in for lljjcoder citypicker, written for this project from its callers.
package com.lljjcoder.bean;

public class CityBean {
    private String name;

    public String getName() {
        return name;
    }
}
