/*
 * Shows a list of orders in a RecyclerView that is bound to an OrderListViewModel, and opens
 * OrderDetailActivity when a row is tapped. Two activity-result launchers are registered as fields
 * while the fragment is being constructed. The tap handler launches the detail screen through the
 * second launcher, so its result reaches the OrderListResultCallback built with index 1.
 * onCreateView inflates the data-binding layout, gives it the view model and wires the adapter and
 * row dividers.
 */
package com.gallatia.mobile.ui.orderList.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.FragmentOrderListBinding
import com.gallatia.mobile.ui.orderList.OrderListViewModel
import com.gallatia.mobile.ui.orderList.fragment.adapter.OrderListAdapter
import com.gallatia.mobile.ui.orderList.fragment.data.OrderItem
import com.gallatia.mobile.ui.orderdetail.OrderDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import callback.OrderListResultCallback

@AndroidEntryPoint
class OrderListFragment : Hilt_OrderListFragment() {

    /**
     * viewModels() scopes this instance to this fragment, so another fragment asking for
     * OrderListViewModel the same way gets its own separate instance.
     */
    private val viewModel: OrderListViewModel by viewModels()


    ///////////////////////////////save detail activity result////////////////////////////////////
    val pendingResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OrderListResultCallback(this,0))
    /**
     * Launchers have to be registered before the fragment is started, and field initializers run
     * during construction, which meets that rule; registering inside a click handler would throw.
     */
    val orderDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OrderListResultCallback(this,1))
    ///////////////////////////////save detail activity result////////////////////////////////////

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: FragmentOrderListBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false)
        binding.setViewModel(viewModel)
        // Uses the view's lifecycle rather than the fragment's, so the layout stops observing
        // LiveData once the view is destroyed, even while the fragment object stays alive.
        binding.lifecycleOwner = viewLifecycleOwner

        /////////////////////////////////// ui binding ///////////////////////////////////
        binding.recyclerView.apply {
            // Declares that content changes don't resize the RecyclerView, which lets adapter
            // updates skip a full re-layout of the list itself.
            setHasFixedSize(true)

            val linearLayoutManager = LinearLayoutManager(requireContext())
            layoutManager = linearLayoutManager
            adapter = OrderListAdapter(object : OrderListAdapter.Callback{
                override fun onItemClick(item: OrderItem.Item) {
                    val intent =Intent(requireContext(),OrderDetailActivity::class.java)
                    // The order number travels under this exact key string, so whatever reads it
                    // on the detail side must use the same spelling.
                    intent.putExtra("_KEY_ORDER_NO_",item.orderNo)
                    // Launching through this launcher, not pendingResultLauncher, decides which
                    // callback instance receives the detail screen's result.
                    orderDetailLauncher.launch(intent)
                }
            })
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    linearLayoutManager.orientation
                )
            )
        }
        /////////////////////////////////// ui binding ///////////////////////////////////

        return binding.root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
