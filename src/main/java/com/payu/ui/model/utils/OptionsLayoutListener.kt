package com.payu.ui.model.utils

import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

/**
 * Keeps the overlay that closes a tooltip as tall as the form under it, at each layout pass. It
 * puts itself in the ref, so that its owner can remove it again.
 */
class OptionsLayoutListener(ref: Ref.ObjectRef<OptionsLayoutListener>, private val form: View?, private val overlay: View?) :
    ViewTreeObserver.OnGlobalLayoutListener {
    init {
        ref.element = this
    }

    override fun onGlobalLayout() {
        val height = form?.height ?: return
        val params = overlay?.layoutParams ?: return
        // Setting layoutParams asks for a new layout, which calls this listener again; the height
        // check ends that loop once they match.
        if (params.height != height) {
            params.height = height
            overlay.layoutParams = params
        }
    }
}
