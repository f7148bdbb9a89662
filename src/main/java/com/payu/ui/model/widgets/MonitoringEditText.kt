package com.payu.ui.model.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The card number field: it tells its listener when text is pasted into it, so that the caret can
 * follow the pasted number. (PayU's checkout UI package has one by this name, but its listener's
 * type keeps no Kotlin metadata there, so Kotlin code cannot implement it.)
 */
class MonitoringEditText : AppCompatEditText {
    private var listener: MonitorListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    interface MonitorListener {
        fun moveCursorToEnd()
    }

    fun setOnMonitorListener(listener: MonitorListener) {
        this.listener = listener
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // super applies the paste first, so the listener moves the caret after the new text is in
        // place.
        val handled = super.onTextContextMenuItem(id)
        // Only paste notifies; cut, copy and the other menu items pass through unchanged.
        if (id == android.R.id.paste) listener?.moveCursorToEnd()
        return handled
    }
}
