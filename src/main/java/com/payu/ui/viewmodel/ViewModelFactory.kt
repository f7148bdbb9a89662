package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes a screen's view model from the application and the screen's data, by name. */
class ViewModelFactory(private val application: Application?, private val data: Map<String, Any?>) : ViewModelProvider.Factory {
    /**
     * The view model class must have a public constructor taking exactly (Application, Map);
     * getConstructor throws NoSuchMethodException otherwise.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(Application::class.java, Map::class.java).newInstance(application, data)
}
