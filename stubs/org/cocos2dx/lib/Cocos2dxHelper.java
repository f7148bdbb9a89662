/*
 * Stand-in for the Cocos2d-x engine's helper: queues a runnable on the "GL thread", which the
 * main looper plays here.
 */
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {

    public static void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
