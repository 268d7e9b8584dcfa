package com.alvebex.wanlianhui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.common.base.BaseFragment;
import com.alvebex.wanlianhui.util.GlideUtils;

/**
 * Shows the "image" argument full size over the screen; a tap closes it.
 */
public class ImageFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout's root is the ImageView.
        GlideUtils.loadImageNormal(getContext(), getArguments().getString("image"), (ImageView) view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
    }
}
