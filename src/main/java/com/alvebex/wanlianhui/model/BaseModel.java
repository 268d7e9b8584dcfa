package com.alvebex.wanlianhui.model;

/**
 * Answer of the shop server without data: code "1" is success, any other code carries msg.
 */
public class BaseModel {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
