/*
 * Hosts CartFragment under a title bar reading 购物车 (shopping cart), handing the base class the
 * fragment class to host. Nothing extra happens when the fragment finishes loading.
 */
package com.alvebex.wanlianhui.home;

import com.alvebex.wanlianhui.cart.CartFragment;
import com.alvebex.wanlianhui.common.base.BaseActivityWithFragment;
import com.alvebex.wanlianhui.view.TitleBar;

public class CartActivity extends BaseActivityWithFragment<CartFragment> {

    @Override
    public void onInitTitleBar(TitleBar titlebar) {
        titlebar.setTitle("购物车");
    }

    @Override
    public Class<CartFragment> onInitFragment() {
        return CartFragment.class;
    }

    @Override
    public void onFragmentLoadEnd(CartFragment fragment) {

    }
}
