/*
 * Binds an AppCompatSpinner's item list and selected value through two-way data binding. Items are
 * wrapped in a CustomArrayAdapter, and a bound value is selected by searching that adapter, so
 * items must be set before the value can be found. The index the binding selects is kept in the
 * view's tag. The selection listener compares the reported position with that tag and calls
 * onChange only when they differ, so selections made by the binding don't echo back as changes.
 */
package com.gallatia.mobile.utils.binding

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

object SpinnerBindingExtensions {

    @JvmStatic
    @BindingAdapter(value = ["items"])
    fun setSpinnerItems(spinner: AppCompatSpinner, items: List<*>?) {
        // A null or empty list only disables the spinner and leaves any earlier adapter in place.
        if (items.isNullOrEmpty()) {
            spinner.isEnabled = false
        } else {
            spinner.adapter = CustomArrayAdapter(spinner.context, items)
            spinner.isEnabled = true
        }
    }

    @JvmStatic
    @BindingAdapter("selectedItem")
    fun setSpinnerSelectedValue(spinner: AppCompatSpinner, value: Any?) {
        // With no adapter it returns at once. If no item equals the value, the selection and tag
        // stay unchanged.
        val numberOfCount = spinner.adapter?.count ?: return
        for (i in 0 until numberOfCount) {
            if (spinner.adapter.getItem(i) == value) {
                spinner.setSelection(i, false)
                // Records the index the binding chose, for the listener below to compare against.
                spinner.tag = i
                break
            }
        }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "selectedItem")
    fun getSpinnerSelectedItem(spinner: AppCompatSpinner): Any? =
        spinner.selectedItem

    @JvmStatic
    @BindingAdapter("selectedItemAttrChanged")
    fun setInverseBindingListener(spinner: AppCompatSpinner, listener: InverseBindingListener?) {
        if (listener != null) {
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // For example, after the binding selects index 2 the tag is 2, so a callback
                    // for position 2 is ignored, while a pick of position 4 calls onChange.
                    if (spinner.tag != position) {
                        listener.onChange()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    // do nothing.
                }
            }
        } else {
            spinner.onItemSelectedListener = null
        }
    }

    // The generated bindings call the same adapters under these names too.

    @JvmStatic
    fun setSpinnerEntries(spinner: AppCompatSpinner, items: List<*>?) =
        setSpinnerItems(spinner, items)

    @JvmStatic
    fun setSelectedId(spinner: AppCompatSpinner, value: Any?) =
        setSpinnerSelectedValue(spinner, value)

    @JvmStatic
    fun setSelectedIdAttrChanged(spinner: AppCompatSpinner, listener: InverseBindingListener?) =
        setInverseBindingListener(spinner, listener)

    @JvmStatic
    fun getSelectedId(spinner: AppCompatSpinner): Any? = getSpinnerSelectedItem(spinner)
}
