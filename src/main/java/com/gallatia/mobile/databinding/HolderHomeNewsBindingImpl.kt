/*
 * Binds a HomeItem.News to one TextView that is also the layout root. It sets the view's text to
 * the item's title and its style to bold or normal. setNews and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, and writes the view only when bit 1 or bit 2 is set.
 */
package com.gallatia.mobile.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter
import com.gallatia.mobile.ui.main.home.data.HomeItem

class HolderHomeNewsBindingImpl(component: Any?, view: View, titleView: TextView) : HolderHomeNewsBinding(component, view, titleView) {

    var dirtyFlags: Long = 0

    /** The one slot is the root TextView itself. */
    constructor(component: androidx.databinding.DataBindingComponent?, view: View) :
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 1, null, null)[0] as TextView) {
        // Every bit starts set, but invalidateAll just below replaces the value with bit 2 alone.
        dirtyFlags = -1L
        this.titleView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun setNews(news: HomeItem.News?) {
        this.news = news
        synchronized(this) { dirtyFlags = dirtyFlags or 1.toLong() }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long

        // Reading and zeroing under the lock the setter also uses means a setNews running during
        // this pass either lands here or sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val news = news

        var title: String? = null
        var isBold = 0
        // Mask 3 joins bit 1 from setNews and bit 2 from invalidateAll. With a null item the text
        // is cleared to null and the style stays 0.
        if (dirtyFlags and 3.toLong() != 0.toLong() && news != null) {
            title = news.title
            isBold = if (news.isBold) 1 else 0
        }
        if (dirtyFlags and 3.toLong() != 0.toLong()) {
            TextViewBindingAdapter.setText(this.titleView, title)
            // The int is a Typeface style, 1 bold and 0 normal. A null typeface leaves the default
            // family in that style.
            this.titleView.setTypeface(null, isBold)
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
        // Only variable id 16 is taken; any other id returns false.
        if (16 == variableId) {
            setNews(variable as HomeItem.News?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
