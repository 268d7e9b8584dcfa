/*
 * Reads display metrics to report screen size and to convert between px, dp and sp. The sp
 * conversions use scaledDensity from ResourceUtils, while the dp conversions use density from
 * WanLHApp.get().
 */
package com.alvebex.wanlianhui.util;

import com.alvebex.wanlianhui.WanLHApp;

public class DisplayUtils {
    private DisplayUtils() {

    }

    /**
     * 获取屏幕宽，像素
     *
     * @return 宽
     */
    public static int getScreenWidthPx() {
        return ResourceUtils.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高，像素
     *
     * @return 高
     */
    public static int getScreenHeightPx() {
        return ResourceUtils.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * px转sp
     */
    public static int px2sp(float pxValue) {
        final float fontScale = ResourceUtils.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5f before the int cast rounds non-negative results to the nearest whole pixel.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * sp转px
     */
    public static int sp2px(float spValue) {
        final float fontScale = ResourceUtils.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * dp转px
     */
    public static int dip2px(float dpValue) {
        final float scale = WanLHApp.get().getResources().getDisplayMetrics().density;
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     */
    public static int px2dip(float pxValue) {
        final float scale = WanLHApp.get().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
