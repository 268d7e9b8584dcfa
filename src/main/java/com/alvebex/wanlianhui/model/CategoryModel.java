/*
 * Holds a top category and the list of its sub-categories, each with an id, name and image. Both
 * classes are Serializable, so the whole tree can be put into a Bundle.
 */
package com.alvebex.wanlianhui.model;

import java.io.Serializable;
import java.util.List;

/**
 * A top category with its sub-categories; it travels in fragment arguments.
 */
public class CategoryModel implements Serializable {
    private String name;
    private List<CatId2Bean> cat_id_2;

    public String getName() {
        return name;
    }

    public List<CatId2Bean> getCat_id_2() {
        return cat_id_2;
    }

    /**
     * Must be Serializable as well; otherwise serializing a CategoryModel that has a non-empty
     * cat_id_2 would fail.
     */
    public static class CatId2Bean implements Serializable {
        private int id;
        private String name;
        private String image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
