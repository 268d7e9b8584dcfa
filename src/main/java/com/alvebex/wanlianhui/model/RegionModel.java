/*
 * Read-only holder of a region's id, name and level; it has only getters, so its values are set
 * without them.
 */
package com.alvebex.wanlianhui.model;

/**
 * A province (level 1), city (2) or district (3).
 */
public class RegionModel {
    private int id;
    private String name;
    private int level;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }
}
