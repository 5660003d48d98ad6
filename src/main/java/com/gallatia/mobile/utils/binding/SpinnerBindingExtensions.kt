@file:JvmName("SpinnerBindingExtensions")

package com.gallatia.mobile.utils.binding

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

/**
 * Null or empty input only disables the spinner; any adapter set earlier stays in place.
 */
@BindingAdapter(value = ["items"])
fun <T> AppCompatSpinner.setSpinnerItems(items: List<T>?) {
    if (items.isNullOrEmpty()) {
        this.isEnabled = false
    } else {
        // isNullOrEmpty returned false, so items is non-null here.
        this.adapter = CustomArrayAdapter(context, items!!)
        this.isEnabled = true
    }
}

@BindingAdapter("selectedItem")
fun <T> AppCompatSpinner.setSpinnerSelectedValue(value: T?) {
    // Without an adapter there is nothing to match, so the value is ignored.
    val numberOfCount = this.adapter?.count ?: return
    for (i in 0 until numberOfCount) {
        if (adapter.getItem(i) == value) {
            // If no item equals the value, the selection and tag stay unchanged.
            setSelection(i, false)
            // Records the position set from code so the listener can tell it apart from a user
            // pick.
            tag = i
            break
        }
    }
}

/**
 * Returns the selected item object from the adapter, or null when nothing is selected.
 */
@InverseBindingAdapter(attribute = "selectedItem")
fun <T> AppCompatSpinner.getSpinnerSelectedItem(): Any? =
    this.selectedItem

@BindingAdapter("selectedItemAttrChanged")
fun <T> AppCompatSpinner.setInverseBindingListener(listener: InverseBindingListener?) {
    if (listener != null) {
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // A position equal to the tag was set by setSpinnerSelectedValue, so reporting it
                // would echo the value back into the binding.
                if (this@setInverseBindingListener.tag != position) {
                    listener.onChange()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // do nothing.
            }
        }
    } else {
        // A null listener removes the callback entirely.
        onItemSelectedListener = null
    }
}
