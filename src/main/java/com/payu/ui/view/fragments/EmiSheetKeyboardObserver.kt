/*
 * Hides the soft keyboard on a true value, but only while the host's activity exists and is
 * neither finishing nor destroyed; other values are ignored.
 */
package com.payu.ui.view.fragments

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer

class EmiSheetKeyboardObserver<T>(private val host: AddCardFragment) : Observer<T> {

    override fun onChanged(t: T) {
        if (t == true) {
            val activity = host.activity
            if (activity != null) {
                if (activity.isFinishing == false && activity.isDestroyed == false) {
                    val imm = (activity.getSystemService("input_method") as InputMethodManager)
                    // With nothing focused, a new View stands in so the call still has a view to
                    // read the token from.
                    val view: View = activity.currentFocus ?: View(activity)
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    return
                }
            }
        }
    }
}
