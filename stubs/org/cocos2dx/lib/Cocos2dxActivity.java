/*
 * Stand-in for the Cocos2d-x engine's activity (the engine is a host, not rebuilt here): a plain
 * Activity with the engine's runOnGLThread. The game's GL thread is played by the main thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        Cocos2dxHelper.runOnGLThread(runnable);
    }
}
