package com.alvebex.wanlianhui.util;

import android.content.Context;
import android.widget.ImageView;

import com.alvebex.wanlianhui.common.http.HttpService;
import com.bumptech.glide.Glide;

public class GlideUtils {

    public static void loadImageNormal(Context context, String url, ImageView imageView) {
        Glide.with(context).load(resolveUrl(url)).into(imageView);
    }

    /**
     * A path without a scheme, such as "/upload/a.jpg", is taken as relative to HttpService.IP.
     */
    public static String resolveUrl(String url) {
        if (url == null || url.contains("://")) {
            return url;
        }
        return HttpService.IP + (url.startsWith("/") ? url.substring(1) : url);
    }
}
