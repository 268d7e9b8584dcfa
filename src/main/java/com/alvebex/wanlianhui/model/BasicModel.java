package com.alvebex.wanlianhui.model;

/**
 * Answer of the shop server with its data.
 */
public class BasicModel<T> extends BaseModel {
    private T data;

    public T getData() {
        return data;
    }
}
