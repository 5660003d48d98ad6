/*
 * Holds the main screen's toolbar title state as LiveData, starting with the title hidden, empty
 * text and right text PROD, whose own visibility flag defaults to false.
 */
package com.gallatia.mobile.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainActivityViewModel @Inject constructor(

) : ViewModel() {
    val titleData = MutableLiveData(TitleCombineData(
            isShowTitleTextView = false,
            titleText = "",
            rightText = "prod".uppercase()
        ))

    data class TitleCombineData(
        val isShowTitleTextView: Boolean,
        val titleText: CharSequence,
        val isShowToolbarRightText: Boolean = false,
        val rightText: CharSequence
    )
}
