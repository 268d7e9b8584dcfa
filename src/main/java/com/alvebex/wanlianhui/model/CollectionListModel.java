package com.alvebex.wanlianhui.model;

/**
 * One collected goods; the same row as a goods list.
 */
public class CollectionListModel extends GoodsBean {
}
