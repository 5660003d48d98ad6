/*
 * Drives a slider's thumb from an integer animator, redrawing each frame until the slider reports
 * that it has stopped.
 */
package app.animation

import android.animation.ValueAnimator
import com.gallatia.mobile.ui.base.view.SlideToUnlockView

class SlideUnlockAnimatorListener(private val slider:SlideToUnlockView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
       if (slider.animationStopped){
           animation.cancel()
       }else{
           val value = animation.animatedValue as Int
           // Only the horizontal position changes; the top edge stays where it is.
           slider.thumbRect.offsetTo(value, slider.thumbRect.top)
           slider.invalidate()
       }
    }
}
