/*
 * Shows a two-page tab screen: an order-list fragment and a traded-list fragment, with tab titles
 * from a string array. onCreate builds the binding and both fragments, sets up the pager adapter,
 * jumps to the page named by the intent extra, attaches the tab mediator, then observes the view
 * model's two mapped lists for as long as the activity lives.
 */
package com.gallatia.mobile.ui.orderList

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.ActivityOrderListBinding
import com.gallatia.mobile.ui.base.BaseActivity
import com.gallatia.mobile.ui.orderList.fragment.OrderListFragment
import com.gallatia.mobile.ui.orderList.fragment.TradedListFragment
import com.google.android.material.tabs.TabLayoutMediator

class OrderListActivity : BaseActivity() {

    companion object {
        const val defaultTab: Int = 0
    }

    lateinit var binding: ActivityOrderListBinding

    /**
     * Both fragment fields are set once in onCreate and reused by the adapter; reading them before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var orderListFragment: OrderListFragment

    lateinit var tradedListFragment: TradedListFragment

    private val viewModel: OrderListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOrderListBinding.inflate(layoutInflater)

        orderListFragment = OrderListFragment()
        tradedListFragment = TradedListFragment()

        setContentView(binding.root)

        // A missing extra falls back to defaultTab, so the screen opens on page 0 unless the
        // caller asks for page 1.
        val selectedTabPosition = intent.getIntExtra("KEY_SELECTED_TAB_POSITION", defaultTab)

        binding.backImageView.setOnClickListener {
            onBackPressed()
        }

        binding.viewPager.apply {
            adapter = object : FragmentStateAdapter(
                this@OrderListActivity.supportFragmentManager,
                this@OrderListActivity.lifecycle
            ) {
                override fun getItemCount(): Int {
                    return 2
                }

                override fun createFragment(position: Int): Fragment {
                    // Any position other than 0 maps to the traded list, and the same two
                    // instances are returned each time.
                    return if (position == 0) orderListFragment else tradedListFragment
                }
            }
            // This runs after the adapter is set, so the position refers to its two pages; false
            // skips the scroll animation.
            setCurrentItem(selectedTabPosition, false)
        }

        // TabLayoutMediator.attach needs the pager's adapter to be set already, so this must
        // follow the adapter setup above.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabNames =
                resources.getStringArray(R.array.activity_order_list_tab_name)

            tab.text = tabNames[position]
        }.attach()

        viewModel.orderItems.observe(this, OrderListObserver(0))
        viewModel.tradedItems.observe(this, OrderListObserver(1))
    }

}
