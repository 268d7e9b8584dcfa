package com.alvebex.wanlianhui.mine;

import android.view.View;

import com.alvebex.wanlianhui.common.base.BaseActivityWithFragment;
import com.alvebex.wanlianhui.mine.fragment.ClassifyFragment;
import com.alvebex.wanlianhui.view.TitleBar;

/**
 * Hosts ClassifyFragment, which reads "cat_id_2" and "title" from this activity's intent.
 */
public class ClassifyActivity extends BaseActivityWithFragment<ClassifyFragment> {

    @Override
    public void onFragmentLoadEnd(ClassifyFragment fragment) {

    }

    @Override
    public Class<ClassifyFragment> onInitFragment() {
        return ClassifyFragment.class;
    }

    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        // The fragment's layout has its own title bar.
        titleBar.setVisibility(View.GONE);
    }
}
