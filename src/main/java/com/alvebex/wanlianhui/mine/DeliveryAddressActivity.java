/*
 * Shows a screen that hosts DeliveryAddressFragment through the base class, supplying only the
 * fragment type and hiding the title bar.
 */
package com.alvebex.wanlianhui.mine;

import android.view.View;

import com.alvebex.wanlianhui.common.base.BaseActivityWithFragment;
import com.alvebex.wanlianhui.mine.fragment.DeliveryAddressFragment;
import com.alvebex.wanlianhui.view.TitleBar;

public class DeliveryAddressActivity extends BaseActivityWithFragment<DeliveryAddressFragment> {


    @Override
    public void onFragmentLoadEnd(DeliveryAddressFragment fragment) {

    }

    @Override
    public Class<DeliveryAddressFragment> onInitFragment() {
        return DeliveryAddressFragment.class;
    }

    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        // GONE also frees the bar's layout space, which INVISIBLE would not.
        titleBar.setVisibility(View.GONE);
    }
}
