/*
 * Shows or hides a transparent overlay on the add-card screen from an observed value. A Boolean
 * true shows it, registers a global layout listener on the add-card layout and sends touches on
 * both scroll views to performClick. Any other value, including false or null, removes the stored
 * listener, hides the overlay and clears both touch listeners.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.model.utils.OptionsLayoutListener
import kotlin.jvm.internal.Ref

class TooltipObserver<T >(private val layoutHost: AddCardFragment) : Observer<T> {
    override fun onChanged(t: T) {
        if (t == true) {
            val options = layoutHost.addCardLayout
            val rootView = layoutHost.transparentView

            val optionsObserver = options?.viewTreeObserver
            // The ref's element starts null and is copied to the host after the listener is built;
            // the hide path removes it only when it is non-null.
            val layoutListener = Ref.ObjectRef<OptionsLayoutListener>()
            layoutListener.element = null
            if (optionsObserver != null) {
                val listener = OptionsLayoutListener(layoutListener, options, rootView)
                optionsObserver.addOnGlobalLayoutListener(listener)
            }
            layoutHost.layoutListener = layoutListener.element
            layoutHost.transparentView?.visibility = View.VISIBLE

            // Each touch on either scroll view becomes a performClick call, and its result decides
            // whether the touch is consumed.
            layoutHost.addCardScrollView?.setOnTouchListener { v, event ->
                return@setOnTouchListener v.performClick()
            }
            layoutHost.activityScrollView?.setOnTouchListener { v, event ->
                return@setOnTouchListener v.performClick()
            }
            return
        }
        val layoutListener = layoutHost.layoutListener
        val options = layoutHost.addCardLayout
        if (layoutListener != null) {
            if (options != null) {
                val optionsObserver = options.viewTreeObserver
                if (optionsObserver != null) {
                    optionsObserver.removeOnGlobalLayoutListener(layoutListener)
                }
            }
        }
        layoutHost.transparentView?.visibility = View.GONE
        layoutHost.addCardScrollView?.setOnTouchListener(null)
        layoutHost.activityScrollView?.setOnTouchListener(null)
    }
}
