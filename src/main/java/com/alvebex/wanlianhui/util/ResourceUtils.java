/*
 * Reaches the app's resources through the WanLHApp instance, so callers pass no Context.
 */
package com.alvebex.wanlianhui.util;

import android.content.res.Resources;

import com.alvebex.wanlianhui.WanLHApp;

public class ResourceUtils {

    public static Resources getResources() {
        return WanLHApp.get().getResources();
    }
}
