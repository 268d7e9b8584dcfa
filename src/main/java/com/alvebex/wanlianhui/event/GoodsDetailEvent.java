/*
 * Wraps a single SpecBean so it can be passed around as one event object.
 */
package com.alvebex.wanlianhui.event;

import com.alvebex.wanlianhui.model.SpecBean;

public class GoodsDetailEvent {

    public SpecBean specBean;

    public GoodsDetailEvent(SpecBean specBean) {
        this.specBean = specBean;
    }
}
