/*
 * Shows or hides the soft keyboard when its observed value changes, acting only while the owning
 * fragment's activity exists and is neither finishing nor destroyed. A value equal to true forces
 * the keyboard open. Any other value hides it.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer

class KeyboardVisibilityObserver<T>(private val owner: BankAccountDetailsFragment) : Observer<T>{
    override fun onChanged(t: T) {
        // The comparison with true is made on a generic value, so null, false and any non-Boolean
        // value all fall through to the hide branch below.
        if (t == true) {
            val activity = owner.activity
            if (activity?.isFinishing == false && activity.isDestroyed == false) {
                val imm = (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
            return
        }
        val activity = owner.activity
        if (activity != null) {
            if (activity.isFinishing == false && activity.isDestroyed == false) {
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Falls back to a new View when nothing has focus; such a view is not attached, so
                // its window token is null.
                val view: View = activity.currentFocus ?: View(activity)
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                return
            }
        }
    }
}
