package com.payu.ui.model.widgets

/** The checkout's widget, told when the user acts on a form; none is set up unless a screen installs one. */
class WidgetManager {
    @JvmField
    var listener: Callbacks.Listener? = null

    interface Callbacks {
        interface Listener {
            fun onAction()
        }
    }

    companion object {
        /**
         * A static field that stays null until a screen installs one, so callers must null-check
         * it.
         */
        @JvmField
        var instance: WidgetManager? = null
    }
}
