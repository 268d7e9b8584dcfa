/*
 * Runs onLoadEnd once per fragment instance, at a time chosen by the position argument. Position 0
 * loads in its first onResume, and any other position loads when it becomes visible to the user.
 * isLoaded blocks repeat loads. If a page turns visible before it is added, the load is deferred
 * through a load listener instead of running at once.
 */
package com.alvebex.wanlianhui.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

/**
 * 懒加载的 Fragment：position 为 0 的页面在 onResume 时加载，其余页面在可见时加载。
 *
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {
    public static final String ARG_POSITION = "position";        //当前页面的位置（如：多个 Fragment 的时候）
    int position = 0;                                            //当前页面的位置（如：多个 Fragment 的时候）
    boolean isLoaded;                                            //是否已经加载完毕

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the position argument a warning toast appears and position stays 0, so the page
        // loads in onResume.
        if (getArguments() == null || !getArguments().containsKey(ARG_POSITION)) {
            Toast.makeText(getActivity(), "BaseLazyLoadFragment 必需和ViewPager结合使用，并传入positoon", Toast.LENGTH_SHORT).show();
        }
        if (getArguments() != null) {
            // getInt yields 0 when the key is missing.
            position = getArguments().getInt(ARG_POSITION);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages at other positions skip this and wait for setUserVisibleHint.
        if (!isLoaded && position == 0) {
            if (mOnLoadListener != null) {
                mOnLoadListener.onLoadEnd();
                // The listener is cleared after one call so it cannot fire again.
                mOnLoadListener = null;
            }
            onLoadEnd();
            isLoaded = true;
        }
    }

    /**
     * 当本界面加载的时候，会获得此回调
     */
    public abstract void onLoadEnd();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is added, onCreate may not yet have read the arguments, so position
        // is read here.
        if (!isAdded()) {
            Bundle arg = getArguments();
            if (arg != null) {
                position = arg.getInt(ARG_POSITION);
            }
        }
        if (isVisibleToUser && !isLoaded                                        //屏幕上显示并且没有加载过
                && position != 0) {                                                //position 为 0 的页面在 onResume 中加载

            if (!isAdded()) {                                                    //Fragment 没有加载—— isAdded() = false
                // The load then runs only when this listener is invoked, and isLoaded stays false
                // until it is.
                setOnLoadListener(new OnLoadListener() {
                    @Override
                    public void onLoadEnd() {
                        BaseLazyLoadFragment.this.onLoadEnd();
                        isLoaded = true;
                    }
                });
            } else {                                                            //已经加载
                // Example: a page at position 2 gets onLoadEnd on its first visible hint and never
                // again.
                onLoadEnd();
                isLoaded = true;
            }
        }
    }

}
