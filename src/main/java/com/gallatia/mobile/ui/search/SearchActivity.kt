/*
 * Hosts SearchFragment and forwards its results to whoever started this activity. An attach
 * listener is registered before the fragment transaction, so the fragment gets a callback bound to
 * this activity when it attaches.
 */
package com.gallatia.mobile.ui.search

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentOnAttachListener
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.ActivitySearchBinding
import com.gallatia.mobile.ui.base.BaseActivity
import com.gallatia.mobile.ui.search.fragment.SearchFragment

class SearchActivity : BaseActivity() {

    // Hands the result callback to the SearchFragment when it attaches
    private val backCallback = FragmentOnAttachListener { _, fragment ->
        if (fragment is SearchFragment) {
            // A new callback is made on each attach, so it always points at the current activity.
            fragment.callback = SearchActivityFragmentCallback(this@SearchActivity)
        }
    }

    // Activity method

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setContentView
        DataBindingUtil.inflate<ActivitySearchBinding>(layoutInflater, R.layout.activity_search, null, false).run {
            setContentView(root)
        }

        // SearchFragment callback
        supportFragmentManager.addFragmentOnAttachListener(backCallback)

        // SearchFragment transaction
        supportFragmentManager.beginTransaction().run {
            // replace clears whatever sits in flFragment; the null tag means the fragment can't be
            // found by tag later.
            replace(R.id.flFragment, SearchFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("_KEY_IS_SHOW_BACK_"   , true)
                    putBoolean("_KEY_IS_SHOW_CANCEL_" , false)
                    // The caller's extras (_KEY_IS_BUY_, and the two above) win over the defaults.
                    intent.extras?.let { putAll(it) }
                }
            }, null)
            // commit is asynchronous, so the fragment attaches after onCreate returns.
            commit()
        }
    }

    companion object
}
