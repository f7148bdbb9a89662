/*
 * Shows a full-screen loading dialog with an optional message that the user cannot cancel, and
 * closes it by itself after 15 seconds. show() arms one shared dismissTask on the main handler,
 * and dismiss() removes it. Whichever comes first, the timeout or a manual dismiss, ends the
 * dialog and clears the pending task.
 */
package com.belnoza.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belnoza.ColorIds;
import com.belnoza.LayoutIds;
import com.belnoza.ViewIds;
import com.belnoza.handler.BelnoZaDispatcher;

public class LoadingDialog extends Dialog {
    public TextView titleView;
    public Activity activity;
    /**
     * Read only in show(), so set it before show() for it to reach the title. Null keeps the
     * layout's own text.
     */
    public String message;
    /**
     * Posted by show() on the main handler. The isShowing() check makes a late run do nothing if
     * the dialog is already closed.
     */
    public Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public LoadingDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Drops any pending timeout, so the main handler no longer holds the task once the dialog
        // is closed.
        BelnoZaDispatcher.getMainHandler().removeCallbacks(dismissTask);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_belnoza_loading);
        // The back key and outside touches cannot close it. Only dismiss() or the timeout does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(ColorIds.dog_pay_dialog_bg)));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // From API 28, short-edges cutout mode plus the layout-fullscreen flags let the
            // background draw under the notch and status bar area.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
        titleView = findViewById(ViewIds.tv_title);
    }

    @Override
    public void show() {
        super.show();
        // titleView is assigned in onCreate, which the first super.show() triggers, so this must
        // come after super.show().
        if (message != null) {
            titleView.setText(message);
        }
        // Removing first means a repeated show() restarts the 15000 ms countdown instead of
        // stacking a second timeout.
        BelnoZaDispatcher.getMainHandler().removeCallbacks(dismissTask);
        BelnoZaDispatcher.getMainHandler().postDelayed(dismissTask, 15 * 1000l);
    }
}
