package com.payu.ui.model.models

import androidx.fragment.app.Fragment

/** A screen for the checkout's host to show, under its tag; off the back stack it replaces the screen shown. */
class NavigationEvent(@JvmField var fragment: Fragment? = null, @JvmField var tag: String? = null, @JvmField var addToBackStack: Boolean = true)
