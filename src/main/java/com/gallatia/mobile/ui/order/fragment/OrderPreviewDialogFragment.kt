/*
 * Shows the order preview as a bottom sheet bound to an activity-scoped OrderViewModel. Sliding
 * the unlock control submits the order and dismisses the sheet. The sheet opens expanded and can
 * be neither dragged nor hidden.
 */
package com.gallatia.mobile.ui.order.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.DialogOrderPreviewBinding
import com.gallatia.mobile.ui.base.view.SlideToUnlockView
import com.gallatia.mobile.ui.order.OrderViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderPreviewDialogFragment() : Hilt_OrderPreviewDialogFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Scoped to the activity, so every fragment of that activity using activityViewModels gets
     * this same instance.
     */
    private val orderViewModel by activityViewModels<OrderViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogOrderPreviewBinding>(
            inflater,
            R.layout.dialog_order_preview,
            container,
            false
        )
        binding.viewModel = orderViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.slideToUnlock.setOnSlideStateChangedListener(object :
            SlideToUnlockView.OnSlideStateChangedListener {
            override fun onSlideStateChanged(unlocked: Boolean) {
                if (unlocked) {
                    orderViewModel.submitOrder()
                    // The listener is cleared before dismiss, so a repeated unlocked callback
                    // cannot submit the order a second time.
                    binding.slideToUnlock.setOnSlideStateChangedListener(null)
                    dismiss()
                }
            }

        })
        // Registered before the dialog is shown, so the expand and drag lock apply on the first
        // show.
        dialog?.setOnShowListener(BottomSheetShowListener(this))
        return binding.root
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // Throws ClassCastException if the dialog is not a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        //菜单不可手动关闭
        bottomSheetDialog.behavior.isHideable = false
    }
}
