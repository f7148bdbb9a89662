/*
 * Hides the soft keyboard from the search field's window on every change, whatever the value,
 * provided the payment fragment's activity exists and is neither finishing nor destroyed.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer

class SearchKeyboardObserver<T>(private val fragment: PaymentFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val activity = fragment.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val imm =
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)

            imm.hideSoftInputFromWindow(
                fragment.searchEditText?.windowToken,
                0
            )
        }
    }
}
