// Stand-in for youth banner 1.4.x, written for this project from its callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
