package com.payu.ui.model.models

/**
 * A tooltip: its title, its text and the image beside them (a drawable, or none); the web addresses of an
 * image for it and of its placeholder (or none).
 */
class AlertModel(@JvmField val title: String?, @JvmField val message: String?, @JvmField val image: Int?,
                 @JvmField val imageUrl: String? = null, @JvmField val placeholderUrl: String? = null)
