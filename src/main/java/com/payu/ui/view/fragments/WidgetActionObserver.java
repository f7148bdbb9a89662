/*
 * Passes a true value on to the action listener of the shared WidgetManager, through one shared
 * observer instance, while false does nothing.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.model.widgets.WidgetManager;

public final class WidgetActionObserver implements Observer {

    public static final WidgetActionObserver instance = new WidgetActionObserver();

    @Override
    public void onChanged(Object disable) {
        // Nothing happens without a manager or a listener, and a null value throws on unboxing.
        if ((Boolean) disable) {
            if (WidgetManager.instance != null) {
                WidgetManager widgetManager = WidgetManager.instance;
                if (widgetManager != null) {
                    WidgetManager.Callbacks.Listener listener = widgetManager.listener;
                    if (listener != null)
                        listener.onAction();
                }
            }
        }
    }

}
