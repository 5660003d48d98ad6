/*
 * Builds a balloon holding a scrollable list of choices, with its arrow on the end side.
 * buildBalloon creates the balloon through create and fills its RecyclerView with a
 * ButtonItemAdapter. Taps go to the caller's callback and then close that same balloon. It also
 * caps the height for long lists. The fragment serves as both context and lifecycle owner, so it
 * must be attached when buildBalloon is called.
 */
package com.gallatia.mobile.ui.order.balloon

import android.content.Context

import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.order.fragment.OrderFragment
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.createBalloon

class OrderListBalloonFactory : Balloon.Factory() {
    companion object {
        fun buildBalloon(
            fragment: OrderFragment,
            items: List<String>,
            currentItem: Int,
            onItemSelected: (Int) -> Unit
        ): Balloon {
            val factory = OrderListBalloonFactory().create(fragment.requireContext(), owner = fragment)
            factory.getContentView()
                .findViewById<RecyclerView>(R.id.list_recyclerView)
                .also { recyclerView ->
                    recyclerView?.run {
                        // The listener needs the balloon itself so that a selection can dismiss
                        // it.
                        val adapter = ButtonItemAdapter(
                            delegate = ListItemSelectionListener(
                                callback = onItemSelected,
                                balloon = factory
                            )
                        )
                        adapter.items = items
                        adapter.selectedIndex = currentItem
                        // Scrolls so the current choice is visible when the list first shows.
                        scrollToPosition(currentItem)
                        setAdapter(adapter)
                    }
                }
            factory.getContentView().run {
                updateLayoutParams {
                    // With seven or more items the popup gets the fixed maximum height, while six
                    // or fewer keep the layout's own height.
                    if (items.size > 6) {
                        height = resources.getDimensionPixelOffset(R.dimen.popup_max_height)
                    }
                }
            }

            return factory
        }
    }

    override fun create(context: Context, owner: LifecycleOwner?): Balloon {
        return createBalloon(context) {
            setLayout(R.layout.view_balloon_list)
            setArrowSize(10)
            setArrowOrientation(ArrowOrientation.END)
            setArrowPosition(0.5f)
            setIsVisibleArrow(true)
            setDismissWhenTouchOutside(true)
            setBalloonAnimation(BalloonAnimation.FADE)
            setBackgroundColorResource(R.color.white)
            setLifecycleOwner(owner)
        }
    }
}
