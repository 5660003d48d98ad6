/*
 * Shows chart settings in a bottom sheet that cannot be dragged, with all bindings pointed at the
 * StockDetailViewModel owned by the host activity, so changes made here act on the same state as
 * the stock detail screen. onCreateView inflates the data-bound layout and routes the header image
 * click through a shared dispatching listener. It also fills a vertical RecyclerView with
 * StockChartSettingAdapter, which reports row actions through the view model's
 * stockChartSettingCallback.
 */
package com.gallatia.mobile.ui.stockdetail.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.DialogChartSettingBinding
import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel
import com.gallatia.mobile.ui.stockdetail.dialog.adapter.StockChartSettingAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.click.DispatchingClickListener

@AndroidEntryPoint
class ChartSettingDialogFragment : Hilt_ChartSettingDialogFragment() {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Turns off dragging so the sheet cannot be swiped away or resized by gesture. The cast throws
     * ClassCastException if the dialog passed in is not a BottomSheetDialog.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        (dialog as BottomSheetDialog).behavior.isDraggable = false
    }

    val stockDetailViewModel by activityViewModels<StockDetailViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: DialogChartSettingBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_chart_setting, container, false)
        binding.setViewModel(stockDetailViewModel)
        // LiveData expressions in the layout only update once an owner is set. The view's
        // lifecycle stops those observers when the view is destroyed, even if the fragment lives
        // on.
        binding.lifecycleOwner = viewLifecycleOwner

        // the id picks which action the shared listener runs
        binding.imageView.setOnClickListener(DispatchingClickListener(11, this))

        val recyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        val adapter = StockChartSettingAdapter(stockDetailViewModel.stockChartSettingCallback)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // With no item animator, rows that change are redrawn at once rather than cross-faded.
        recyclerView.itemAnimator = null

        return binding.root
    }
}
