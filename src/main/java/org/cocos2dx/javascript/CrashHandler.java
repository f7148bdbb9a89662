/*
 * Installs one shared handler as the process-wide default for uncaught exceptions, and
 * initCrashHandler must run first so the stored context is set. On a crash the handler logs the
 * throwable, asks DeviceHelper to restart the app with that context, then kills the current
 * process.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static CrashHandler mInstance = new CrashHandler();
    private Context mContext;
    private CrashHandler(){
    }
    public static CrashHandler getInstance(){
        return mInstance;

    }
    public void initCrashHandler(Context context){
        this.mContext = context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e(TAG, "uncaught exception in " + t.getName(), e);
        DeviceHelper.restartApp(mContext);
        // The failed process ends, so the restarted app runs in a new one.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
