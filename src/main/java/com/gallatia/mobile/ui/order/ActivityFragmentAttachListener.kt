/*
 * Wires callbacks into each fragment as the fragment manager attaches it, based on the screen type
 * given at construction. Type 0 hosts an OrderActivity: it gives search fragments a search
 * callback and order fragments a transition listener. Any other type hosts a SearchActivity and
 * only wires search fragments.
 */
package com.gallatia.mobile.ui.order

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.gallatia.mobile.ui.base.BaseActivity
import com.gallatia.mobile.ui.order.fragment.OrderFragment
import com.gallatia.mobile.ui.search.SearchActivity
import com.gallatia.mobile.ui.search.SearchActivityFragmentCallback
import com.gallatia.mobile.ui.search.fragment.SearchFragment

class ActivityFragmentAttachListener(
    private val activity: BaseActivity,
    private val type: Int
) : FragmentOnAttachListener {
    override fun onAttachFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment
    ) {
        when (type) {
            0 -> {
                // The cast throws if type 0 is paired with an activity that is not an
                // OrderActivity.
                val orderActivity = (activity as OrderActivity)
                when (fragment) {
                    is SearchFragment -> fragment.callback =
                        OrderSearchCallback(orderActivity, fragmentManager)

                    is OrderFragment -> fragment.transitionListener =
                        OrderTransitionListener(orderActivity)
                }
            }
            else -> {
                val searchActivity = (activity as SearchActivity)
                if (fragment is SearchFragment) {
                    fragment.callback = SearchActivityFragmentCallback(searchActivity)
                }
            }
        }
    }
}
