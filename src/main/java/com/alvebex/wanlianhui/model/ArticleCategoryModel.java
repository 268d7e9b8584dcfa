package com.alvebex.wanlianhui.model;

/**
 * Holds one article category as a read-only pair: its numeric id and its name.
 */
public class ArticleCategoryModel {
    private int cat_id;
    private String cat_name;

    public int getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }
}
