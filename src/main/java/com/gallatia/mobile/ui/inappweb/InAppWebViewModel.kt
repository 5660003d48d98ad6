/*
 * Reads three colours from resources once, when the activity's viewModels() delegate first creates
 * this model, and exposes them as plain Ints. The activity then passes the model to its layout
 * binding. The values are fixed for the model's lifetime.
 */
package com.gallatia.mobile.ui.inappweb

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.gallatia.mobile.android.prod.R
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InAppWebViewModel @Inject internal constructor(
    savedStateHandle: SavedStateHandle,
    resources: Resources,
    gson: Gson
) : ViewModel() {

    val tableGreyColor: Int
    val blackColor: Int
    val secondaryDarkColor: Int

    init {
        tableGreyColor = ResourcesCompat.getColor(resources, R.color.tableMGrey, null)
        blackColor = ResourcesCompat.getColor(resources, R.color.black, null)
        secondaryDarkColor = ResourcesCompat.getColor(resources, R.color.colorSecondaryDark, null)
    }
}
