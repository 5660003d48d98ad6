package com.gallatia.mobile.ui.order

import com.gallatia.mobile.ui.order.fragment.OrderFragment

/**
 * Mirrors the order fragment's transition onto the toolbar view, so both animate in step.
 */
class OrderTransitionListener(private val activity: OrderActivity) : OrderFragment.TransitionListener() {

  override fun onTransitionStateChanged(state: Int) {
    activity.binding.toolBarBinding.transitionView.transitionToState(state)
  }

  override fun onTransitionProgress(progress: Float) {
    activity.binding.toolBarBinding.transitionView.interpolatedProgress = progress
  }

}
