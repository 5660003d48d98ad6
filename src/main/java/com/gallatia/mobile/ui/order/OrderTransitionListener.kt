/*
 * Copies the order fragment's MotionLayout animation onto the toolbar's MotionLayout. During a
 * transition the progress is mirrored frame by frame, and on completion the reached state is
 * applied.
 */
package com.gallatia.mobile.ui.order

import androidx.constraintlayout.motion.widget.MotionLayout
import com.gallatia.mobile.ui.order.fragment.OrderFragment

class OrderTransitionListener(private val activity: OrderActivity) : OrderFragment.TransitionListener() {

  override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
    // The fragment's state id is passed through unchanged, so the toolbar's layout must define a
    // state with that same id.
    activity.binding.toolBarBinding.motionLayout.transitionToState(currentId)
  }

  override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
    activity.binding.toolBarBinding.motionLayout.setInterpolatedProgress(progress)
  }

}
