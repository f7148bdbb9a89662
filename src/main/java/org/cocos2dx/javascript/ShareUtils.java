/*
 * Opens Android share sheets for plain text. `shareText` shows the system chooser for any app that
 * accepts `ACTION_SEND`. `shareTextPartial` narrows the choice to apps whose package name contains
 * one of the given fragments. It builds one explicit labelled intent per fragment and shows them
 * in a chooser. When nothing matches, it falls back to the generic chooser.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享工具类
 */
public class ShareUtils {

    /**
     * @param title     分享标题
     * @param shareText 分享文字
     */
    public static void shareText(Activity context, String title, String shareText) {
        // Any failure, including no app to share with, is printed and dropped, so callers get no
        // signal.
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            context.startActivity(Intent.createChooser(shareIntent, title));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享文字给特定app
     *
     * @param title     分享标题
     * @param shareText 分享文字
     * @param partialNames 包名的一部分
     */
    public static void shareTextPartial(Context context, String title, String shareText, String... partialNames) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        share_intent.setType("text/plain");//设置分享内容的类型
        share_intent.putExtra(Intent.EXTRA_TEXT, shareText);

        List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
        //获取可以处理该Intent的Activity列表
        if (null != partialNames && partialNames.length > 0) {
            // The installed handlers are queried only when fragments are given; with none, the
            // generic chooser below is used.
            List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(share_intent, 0);
            if (null != resInfo && resInfo.size() > 0) {
                for (String name : partialNames) {
                    for (ResolveInfo info : resInfo) {
                        // Substring match on the package name; the break keeps only the first
                        // matching activity per fragment. Fragments are checked in the order
                        // given, and two fragments that match the same app add it twice.
                        if (info.activityInfo.packageName.contains(name)) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_TEXT, shareText);
                            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                            // The label and icon come from the resolved activity, so the chooser
                            // shows each target app's own name and icon.
                            intentList.add(new LabeledIntent(intent, info.activityInfo.packageName, info.loadLabel(context.getPackageManager()), info.icon));
                            break;
                        }
                    }
                }
            }
        }

        // One matched intent must become the chooser's main target; the rest go in as extra
        // initial entries, so all matches appear.
        if (intentList.size() > 0) {
            // 目前List中存储的是满足querylntenfAtyvities的intent
            // 我们从List中移除一个Intent，然后把List中剩下的intent转换为一个Intent
            Intent chooserIntent = Intent.createChooser(
                    intentList.remove(intentList.size() - 1), title);
            // 额外的intent table
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    intentList.toArray(new LabeledIntent[intentList.size()]));
            // Unlike `shareText`, this method catches no exceptions, so a failure to start reaches
            // the caller.
            context.startActivity(chooserIntent);
        } else {
            //弹出分享选择界面
            context.startActivity(Intent.createChooser(share_intent, title));
        }
    }
}
