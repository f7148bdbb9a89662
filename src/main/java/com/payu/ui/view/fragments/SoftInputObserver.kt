/*
 * Shows or hides the soft keyboard for a WalletFragment when an observed value changes. True hides
 * the keyboard using the window token of the fragment's inputView. False forces the keyboard to
 * show. Neither action runs while the fragment's activity is finishing or destroyed.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer

/**
 * SoftInputObserver hides and shows soft input keyboard on fragments.
 * */
class SoftInputObserver<T>(val fragment: WalletFragment) : Observer<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        val activity = fragment.activity

        // The generic value is cast to Boolean, so observing a LiveData of any other type throws
        // ClassCastException.
        when (value as Boolean) {
            true -> {
                // The activity!! throws if the fragment is no longer attached when the value
                // arrives.
                if (!(activity!!.isFinishing || activity.isDestroyed)) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(fragment.inputView?.windowToken, 0)
                }
            }
            false -> {
                if (!(activity!!.isFinishing || activity.isDestroyed)) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                }
            }
        }
    }
}
