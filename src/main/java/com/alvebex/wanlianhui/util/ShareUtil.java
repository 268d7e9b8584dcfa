/*
 * Exposes one shared INSTANCE whose method turns a plain-text send into a list of targeted Intents
 * for a dialog.
 */
package com.alvebex.wanlianhui.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.alvebex.wanlianhui.dialog.ShareIntentDialog;

import java.util.ArrayList;
import java.util.List;

public class ShareUtil {
    public static final ShareUtil INSTANCE = new ShareUtil();

    /**
     * Offers the text to every app that takes plain text, one Intent per app, in a ShareIntentDialog.
     */
    public void startShareText2(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        List<Intent> intents = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(send, 0)) {
            // Each copy keeps the type and the text but is pinned by setClassName to one activity;
            // with no matching app the dialog still opens, with an empty list.
            intents.add(new Intent(send).setClassName(info.activityInfo.packageName, info.activityInfo.name));
        }
        new ShareIntentDialog(context, intents).show();
    }
}
