package com.payu.ui.model.models

import androidx.fragment.app.Fragment

/** A screen for the checkout's host to show, under its tag. */
class NavigationEvent(var fragment: Fragment? = null, var tag: String? = null)
