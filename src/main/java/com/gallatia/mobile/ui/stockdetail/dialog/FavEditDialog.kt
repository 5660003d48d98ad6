/*
 * Shows a checkable list, rendered by FavItemCheckedAdapter, as a dialog bound to the
 * StockDetailViewModel owned by the host activity. The same adapter instance backs the
 * RecyclerView and is handed to the submit button's ActionClickListener, so the submit action can
 * reach the list's adapter. Cancel goes through a shared dispatching listener instead.
 */
package com.gallatia.mobile.ui.stockdetail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.repository.StockRepository
import com.gallatia.mobile.databinding.DialogFavEditBinding
import com.gallatia.mobile.ui.base.view.banner.ActionClickListener
import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel
import com.gallatia.mobile.ui.stockdetail.adapter.FavItemCheckedAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.click.DispatchingClickListener
import javax.inject.Inject

@AndroidEntryPoint
class FavEditDialog : Hilt_FavEditDialog() {

    @Inject
    lateinit var stockRepository: StockRepository

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    val stockDetailViewModel by activityViewModels<StockDetailViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Opts this fragment into options-menu callbacks before the view is built.
        setHasOptionsMenu(true)
        val binding: DialogFavEditBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_fav_edit, container, false)
        binding.setViewModel(stockDetailViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Created before the list is set up because the RecyclerView and the submit listener must
        // share this one instance.
        val adapter = FavItemCheckedAdapter()

        val recyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // Dropping the animator makes changed rows redraw immediately instead of fading.
        recyclerView.itemAnimator = null

        // the ids pick which action the shared listeners run
        binding.btnSubmit.setOnClickListener(ActionClickListener(this, 9, adapter))
        binding.btnCancel.setOnClickListener(DispatchingClickListener(12, this))

        return binding.root
    }

}
