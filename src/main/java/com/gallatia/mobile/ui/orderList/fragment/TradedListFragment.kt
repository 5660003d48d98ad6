/*
 * Shows the traded list in a RecyclerView that is set up the same way as the order list.
 * onCreateView inflates a data-binding layout, gives it an OrderListViewModel and attaches a
 * TradedListAdapter with dividers between rows. No activity-result launchers are registered here.
 */
package com.gallatia.mobile.ui.orderList.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.FragmentTradedListBinding
import com.gallatia.mobile.ui.orderList.OrderListViewModel
import com.gallatia.mobile.ui.orderList.fragment.adapter.TradedListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TradedListFragment : Hilt_TradedListFragment() {

    /**
     * Scoped to this fragment by viewModels(), so this instance is not the one OrderListFragment
     * uses, even though the class is the same.
     */
    private val viewModel: OrderListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentTradedListBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_traded_list, container, false)
        binding.viewModel = viewModel
        // Ties LiveData observation in the layout to the view's lifecycle, so updates stop when
        // the view is torn down.
        binding.lifecycleOwner = viewLifecycleOwner

        /////////////////////////////////// ui binding ///////////////////////////////////
        binding.tradedRecyclerView.apply {
            setHasFixedSize(true)

            val linearLayoutManager = LinearLayoutManager(requireContext())
            layoutManager = linearLayoutManager
            // The object body is empty, which compiles only because TradedListAdapter.Callback has
            // no members that must be overridden.
            adapter = TradedListAdapter(object : TradedListAdapter.Callback{

            })
            // The divider follows the layout manager's orientation, which is vertical by default,
            // so a line is drawn between stacked rows.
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
}
