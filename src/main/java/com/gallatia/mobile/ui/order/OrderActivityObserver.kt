/*
 * Reacts to a Boolean in one of two ways, chosen by type. Type 0 writes the value as the buy flag
 * into the arguments of whichever search fragment sits in flFragment. Any other type swaps that
 * container to the activity's search fragment when true and to its order fragment when false.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.Observer
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.search.fragment.SearchFragment

class OrderActivityObserver(
    private val activity: OrderActivity,
    private val type: Int
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        when (type) {
            0 -> {
                val fragment =
                    activity.supportFragmentManager.findFragmentById(R.id.flFragment)
                val searchFragment = fragment as? SearchFragment
                // Nothing happens if the container holds no search fragment or that fragment has
                // no arguments bundle.
                searchFragment?.arguments?.putBoolean("_KEY_IS_BUY_", value)
            }
            else -> {
                activity.supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.flFragment,
                        if (value) {
                            activity.searchFragment
                                .apply {
                                    // Defaults to buy when isBuy is unset, and is skipped if the
                                    // fragment has no arguments.
                                    arguments?.putBoolean(
                                        "_KEY_IS_BUY_",
                                        this@OrderActivityObserver.activity.viewModel.isBuy.value ?: true
                                    )
                                }
                        } else {
                            activity.orderFragment
                        },
                        null
                    )
                    .commit()
            }
        }
    }
}
