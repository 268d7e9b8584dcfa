/*
 * Hosts the four bottom tabs of the main screen, but first sends the user to login when no user is
 * stored. onCreate checks WanLHApp for a user, inflates the layout and registers a tab listener.
 * The listener creates each tab's fragment on first use and caches it in mFragment by position. It
 * switches tabs by hiding the current fragment and either showing the cached target or adding a
 * new one. The activity and its tab group sit in static fields, so the static select method can
 * switch tabs from other code.
 */
package com.alvebex.wanlianhui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.alvebex.wanlianhui.cart.CartFragment;
import com.alvebex.wanlianhui.collection.CollectionFragment;
import com.alvebex.wanlianhui.common.base.BaseActivity;
import com.alvebex.wanlianhui.home.HomeFragment;
import com.alvebex.wanlianhui.home.SearchActivity;
import com.alvebex.wanlianhui.login.LoginActivity;
import com.alvebex.wanlianhui.mine.MineFragment;
import com.alvebex.wanlianhui.view.EasyRadioGroup;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Fragments already added to the container, keyed by tab position 0 to 3; an entry here means
     * the fragment only needs to be shown again.
     */
    private SparseArray<Fragment> mFragment = new SparseArray<>();
    private ImageView iv_search;
    public static MainActivity activity;
    public static EasyRadioGroup mEasyRadioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no stored user, login is launched and this activity finishes before any layout is
        // set, so nothing below runs and the static fields are not updated.
        if (WanLHApp.get().getUserModel() == null) {
            launch(LoginActivity.class);
            this.finish();
            return;
        }
        setContentView(R.layout.activity_main);
        activity = this;
        iv_search = findViewById(R.id.iv_search);
        mEasyRadioGroup = findViewById(R.id.bnv);
        iv_search.setOnClickListener(this);
        mEasyRadioGroup.setOnTabSelectListener(new EasyRadioGroup.OnTabSelectListener() {
            FragmentTransaction mTransaction;
            // The fragment currently visible; null until the first selection.
            Fragment curFragment;

            @Override
            public void onSelect(View v, int currentPosition) {
                mTransaction = getSupportFragmentManager().beginTransaction();
                Fragment to = mFragment.get(currentPosition);
                // Reselecting the visible tab returns early, so a fragment is never hidden and
                // shown in the same transaction.
                if (to != null && to == curFragment) return;
                boolean added = to != null;
                switch (currentPosition) {
                    case 0:
                        if (!added)
                            to = Fragment.instantiate(MainActivity.this, HomeFragment.class.getName());
                        break;
                    case 1:
                        if (!added)
                            to = Fragment.instantiate(MainActivity.this, CollectionFragment.class.getName());
                        break;
                    case 2:
                        if (!added)
                            to = Fragment.instantiate(MainActivity.this, CartFragment.class.getName());
                        break;
                    case 3:
                        if (!added)
                            to = Fragment.instantiate(MainActivity.this, MineFragment.class.getName());
                        break;
                }
                // The first selection has nothing to hide, so it only adds. Going from tab 0 to
                // tab 2 for the first time hides home and adds the cart fragment; going back to
                // tab 0 only hides and shows. commitAllowingStateLoss lets the switch go through
                // even after the activity's state has been saved.
                if (curFragment == null) {
                    mTransaction.add(R.id.fragment_container, to)
                            .commitAllowingStateLoss();
                } else {
                    if (added) {
                        mTransaction.hide(curFragment)
                                .show(to).commitAllowingStateLoss();
                    } else {
                        mTransaction.hide(curFragment).add(R.id.fragment_container, to)
                                .commitAllowingStateLoss();
                    }
                }
                mFragment.put(currentPosition, to);
                curFragment = to;
            }
        });

        // Starts on tab 0.
        mEasyRadioGroup.select(0);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Empty body without a super call, so nothing is written to outState here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Relies on the static group assigned in onCreate, so it works only after a MainActivity has
     * reached that point.
     */
    public static void select(int num)
    {
        mEasyRadioGroup.select(num);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                launch(SearchActivity.class);
                break;

        }
    }
}
