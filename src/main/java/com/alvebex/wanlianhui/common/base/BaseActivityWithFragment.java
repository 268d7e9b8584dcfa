/*
 * Base for screens made of a title bar and a single fragment. onCreate inflates the layout,
 * attaches the fragment class from onInitFragment with the bundle from onGetArgument, and
 * registers a load listener that forwards to onFragmentLoadEnd. The subclass then sets up the
 * title bar.
 */
package com.alvebex.wanlianhui.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.view.TitleBar;

/**
 * 特定类型的基类，主要用来实现FragmentActivity，仅仅含有标题和Fragment内容
 * 如果需要更多视图,请继承{@link BaseActivity}
 *
 */
public abstract class BaseActivityWithFragment<T extends BaseFragment> extends BaseActivity {
    T fragment;
    TitleBar mTitleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In pan mode the window shifts, rather than resizes, when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(onGetLayout());
        mTitleBar = findViewById(R.id.titleBar);
        // The fragment is created before onInitTitleBar, so the title bar setup runs with the
        // fragment field already assigned.
        onCreateFragment();
        onInitTitleBar(mTitleBar);
    }

    /**
     * 创建Fragment,在{@link #onCreate(Bundle)}方法内被调用
     */
    protected void onCreateFragment() {
        // The unchecked cast holds only if onInitFragment returns the class of T.
        fragment = (T) attachFragment(R.id.fragment_container, onInitFragment(), onGetArgument());
        fragment.setOnLoadListener(new BaseFragment.OnLoadListener() {
            @Override
            public void onLoadEnd() {
                onFragmentLoadEnd(fragment);
            }
        });
    }

    /**
     * Receives the attached fragment each time it invokes the load listener registered in
     * onCreateFragment.
     */
    public abstract void onFragmentLoadEnd(T fragment);

    /**
     * 在创建Fragment的时候，被调用，确定自定义的Fragment
     *
     * @return Fragment的class
     */
    public abstract Class<T> onInitFragment();

    /**
     * onInitFragment()所需要的参数
     *
     * @return 需要向Fragment传达的参数
     */
    public Bundle onGetArgument() {
        // Null means the fragment is attached without arguments.
        return null;
    }


    /**
     * 对{@link TitleBar}进行初始化
     *
     * @param titleBar 需要进行初始化的 {@link TitleBar}
     */
    public abstract void onInitTitleBar(TitleBar titleBar);

    protected int onGetLayout() {
        // Any layout returned here needs R.id.titleBar and R.id.fragment_container, because
        // onCreate looks up both.
        return R.layout.activity_fragment;
    }
}
