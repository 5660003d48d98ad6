/*
 * Relays SearchFragment events to SearchActivity by ending it, and returns the chosen product's
 * code if one was picked.
 */
package com.gallatia.mobile.ui.search

import android.app.Activity
import android.content.Intent
import com.gallatia.mobile.data.model.response.SearchProduct
import com.gallatia.mobile.ui.search.fragment.SearchFragment

class SearchActivityFragmentCallback (private val activity: SearchActivity) : SearchFragment.Callback {

    override fun onSearchCleared() {
        // No result is set here, so the caller gets the default cancelled result.
        activity.finish()
    }

    override fun onProductSelected(product: SearchProduct) {
        // fullCode goes back under _RESPONSE_KEY_PID_ with RESULT_OK.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("_RESPONSE_KEY_PID_", product.fullCode))
        activity.finish()
    }
}
