package com.obraren.sceneadsdk.adcore.utils.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/** Opens a page by its target: a web address in the browser, a route ("/group/page") through ARouter. */
public final class PageLauncher {

    private PageLauncher() {
    }

    public static boolean launch(Context context, String target, int flags, SceneAdPath path) {
        if (target == null) {
            return false;
        }
        if (target.startsWith("http://") || target.startsWith("https://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | flags);
            context.startActivity(intent);
            return true;
        }
        if (target.startsWith("/")) {
            ARouter.getInstance().build(target).withFlags(flags)
                    .withString("activityEntrance", path.getActivityEntrance())
                    .withString("activitySource", path.getActivitySource())
                    .navigation(context);
            return true;
        }
        return false;
    }
}
