/*
 * Sends results from Java to the game's JavaScript. `RunJS` schedules a Runnable on the Cocos GL
 * thread. The Runnable builds the call `func('para')` and evaluates it through
 * `Cocos2dxJavascriptJavaBridge`. The constants name the JS callback functions that other helpers
 * pass as `func`. `escapeJsString` keeps the payload inside a single-quoted literal. For example,
 * ON_OTP_RECEIVED with "it's" evaluates `cc.nativecb.onOtpReceived('it\'s')`.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RunJsHelper {
    private static final String TAG = "RunJsHelper";

    /**
     * Dotted paths of the JS callback functions; each is written as the callee of the evaluated
     * expression.
     */
    public static final String ON_LOADING = "cc.nativecb.onLoading";
    public static final String ON_FIREBASE_CODE_SENT = "cc.nativecb.onFirebaseCodeSent";
    public static final String ON_FIREBASE_VERIFICATION = "cc.nativecb.onFirebaseVerification";
    public static final String ON_FIREBASE_SIGN_IN = "cc.nativecb.onFirebaseSignIn";
    public static final String ON_OTP_RECEIVED = "cc.nativecb.onOtpReceived";
    public static final String ON_ADD_PAY_CLOSED = "cc.nativecb.onAddPayClosed";

    public static final String ON_PUSH_MESSAGE_RECEIVED = " cc.nativecb.onPushMessageReceived";
    public static final String ON_PUSH_NEW_TOKEN  = " cc.nativecb.onPushNewToken";
    public static final String ON_FCM_MESSAGE_RECEIVED = " cc.nativecb.onFcmMessageReceived";
    public static final String ON_FCM_NEW_TOKEN = " cc.nativecb.onFcmNewToken";

    public static final String ON_GET_GAID = "cc.nativecb.onGetGaid";
    public static final String ON_PICK_DATE = "cc.nativecb.onPickDate";
    public static final String ON_FILE_UPLOAD = "cc.nativecb.onFileUpload";

    public static final String ON_FACEBOOK_LOGIN = " cc.nativecb.onFBLogin";
    public static final String ON_PAY = " cc.nativecb.onPay";

    public static final String ON_ADJUST_ATTRIBUTION_CHANGED = "cc.nativecb.onAdjustAttributionChanged";

    public static void RunJS(final String func, final String para) {

        // JS evaluation is done on the GL thread, so callers on the UI or binder threads are
        // marshalled there.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            // An anonymous class cannot have a constructor, so `setjs` fills these fields and
            // returns the instance for posting.
            String func;
            String para;

            @Override
            public void run() {
                Log.i("runJs-func", "func:" + func);
                Log.i("runJs-para", "para:" + para);

                // The payload is always passed as one string argument; a null payload becomes the
                // text "null" inside quotes, so JS receives the string, not null.
                String command = String.format("%s('%s')", func, escapeJsString(para));
                Log.i("command", command);
                Cocos2dxJavascriptJavaBridge.evalString(command);
            }

            public Runnable setjs(String func, String para) {
                this.func = func;
                this.para = para;
                return this;
            }
        }.setjs(func, para));
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return "null";
        }
        // Capacity is the input length plus 16 spare chars for escape sequences, to reduce buffer
        // growth.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }
}
