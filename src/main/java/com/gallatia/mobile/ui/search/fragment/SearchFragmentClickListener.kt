/*
 * Routes a click to a search action chosen by the index given at construction.
 */
package com.gallatia.mobile.ui.search.fragment

import android.view.View

class SearchFragmentClickListener(private val fragment: SearchFragment, private val index: Int) : View.OnClickListener {

    companion object {
        private const val INDEX_BTN_CONFIRM = 0
        private const val INDEX_BTN_CANCEL = 1
    }

    override fun onClick(view: View) {
        // Indices 0 and 1 both clear the search through the callback; any other index empties the
        // edit text.
        when (index) {
            INDEX_BTN_CONFIRM -> fragment.callback?.onSearchCleared()
            INDEX_BTN_CANCEL -> fragment.callback?.onSearchCleared()
            else -> fragment.binding.searchEditText.setText("")
        }
    }
}
