/*
 * Hosts UnsubmitOrderFragment and titles the screen from the intent's "type" extra: "0" gives 待发货,
 * "1" gives 待收货, and any other value gives 全部订单.
 */
package com.alvebex.wanlianhui.mine;

import com.alvebex.wanlianhui.common.base.BaseActivityWithFragment;
import com.alvebex.wanlianhui.mine.fragment.UnsubmitOrderFragment;
import com.alvebex.wanlianhui.view.TitleBar;

public class UnsubmitOrderActivity extends BaseActivityWithFragment<UnsubmitOrderFragment> {
    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        String type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            titleBar.setTitle("待发货");
        } else if (type.equals("1")) {
            titleBar.setTitle("待收货");
        } else {
            titleBar.setTitle("全部订单");
        }

    }

    @Override
    public Class<UnsubmitOrderFragment> onInitFragment() {
        // The base class hosts this fragment type.
        return UnsubmitOrderFragment.class;
    }

    @Override
    public void onFragmentLoadEnd(UnsubmitOrderFragment fragment) {

    }
}
