/*
 * Feeds a HomeItem.BannerList into a BannerView inside a ConstraintLayout root. setVariable sets
 * bit 1 and invalidateAll sets bit 2, and each requests a rebind. executeBindings then copies the
 * banner items into the view's adapter and records the banner count. It scrolls the looping list
 * to a start position aligned with the first banner and hides the page indicator when there is at
 * most one banner.
 */
package com.gallatia.mobile.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.gallatia.mobile.ui.base.view.banner.BannerView
import com.gallatia.mobile.ui.main.home.data.HomeItem

class HolderHomeItemBannerListBindingImpl : HolderHomeItemBannerListBinding{

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null))
    
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, bindings[1] as BannerView
        ) {
            this.bannerView.setTag(null)
            (bindings[0] as ConstraintLayout).setTag(null)
    setRootTag(view)
        invalidateAll()
    }
    
    /**
     * Bit 1 means the BannerList was replaced and bit 2 means a full refresh; -1 makes the first
     * pass run.
     */
    var mDirtyFlags: Long = -1L
    
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    
    /**
     * Overwrites earlier bits with 2, which is enough because any bit in the 0b11 mask runs the
     * whole update.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }
    
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }
    
    override fun setVariable(
            variableId: Int, 
            variable: Any?
    ): Boolean {
        var variableSet: Boolean = true
            // Only id 16 is handled; other ids return false.
            if (16 == variableId) {
                mBannerList = (variable as HomeItem.BannerList?)
                
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                notifyPropertyChanged(16)
                requestRebind()
            }
            else{
                variableSet = false
            }
            return variableSet
    }

    
    override fun executeBindings() {

        var mainChartListList: List<Any>? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        
        var bannerlist = mBannerList
        if ((dirtyFlags and 0b11L) != 0L) {
            // A null BannerList or a null list leaves the banner view as it was.
            if (bannerlist != null) {
                
                mainChartListList = bannerlist.list
            }
            if ((dirtyFlags and 0b11L) != 0L) {
                this.bannerView.run { 
                    mainChartListList?.let { list ->
                        val bannerAdapter = adapter
                        // Without an adapter the items are not stored, but the count, position and
                        // indicator are still updated.
                        if (bannerAdapter != null) {
                            bannerAdapter.items = list
                            bannerAdapter.notifyDataSetChanged()
                        }
                        val size = list.size
                        bannerCount = size
                        // The start position comes from the RecyclerView adapter's total count,
                        // not from the size of the banner list.
                        val itemCount = recyclerView.adapter?.itemCount ?: 0
                        if (size > 0) {
                            // start in the middle of the looping list, aligned to the first banner
                            val half = itemCount / 2
                            // Rounds the midpoint down to a multiple of size: itemCount 1000 with
                            // 3 banners gives half 500, and 500 % 3 = 2, so the position is 498,
                            // which is 0 modulo 3. An itemCount of 0 gives position 0.
                            currentPosition = half - half % size
                            recyclerView.scrollToPosition(currentPosition)
                        }
                        // An empty list or a single banner hides the indicator.
                        indicator.visibility = if (size <= 1) View.GONE else View.VISIBLE
                    }
                }
            }
        }
        
    }
}
