/*
 * Binds a BannerItem to one ImageView that is the layout root, by handing the item's image URL to
 * Glide. setBanner and invalidateAll mark bits in dirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock and starts a load only when bit 1 or bit 2 is set.
 */
package com.gallatia.mobile.databinding

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.gallatia.mobile.ui.base.view.banner.BannerItem

class HolderItemBannerBindingImpl(component: Any?, view: View, imageView: ImageView) : HolderItemBannerBinding(component, view, imageView) {

    var dirtyFlags: Long = 0

    /** The one slot is the root ImageView itself. */
    constructor(component: androidx.databinding.DataBindingComponent?, view: View) :
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 1, null, null)[0] as ImageView) {
        // Every bit starts set, but invalidateAll just below replaces the value with bit 2 alone.
        dirtyFlags = -1L
        this.imageView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun setBanner(banner: BannerItem?) {
        this.banner = banner
        synchronized(this) { dirtyFlags = dirtyFlags or 1.toLong() }
        notifyPropertyChanged(3)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long

        // Zeroing under the lock the setter uses means a banner set during this pass marks a fresh
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val banner = this.banner

        var icon: String? = null
        // Mask 3 joins bit 1 from setBanner and bit 2 from invalidateAll. A null banner leaves the
        // URL null, and that null is still passed to Glide.
        if (dirtyFlags and 3.toLong() != 0.toLong() && banner != null) {
            icon = banner.imageUrl
        }
        if (dirtyFlags and 3.toLong() != 0.toLong()) {
            val imageView = this.imageView
            // The load runs asynchronously, so the image appears after executeBindings has
            // returned.
            Glide.with(imageView.context).load(icon).into(imageView)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0.toLong()) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 3 is taken, the same id setBanner reports to notifyPropertyChanged. Any
        // other id returns false.
        if (3 == variableId) {
            setBanner(variable as BannerItem?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
