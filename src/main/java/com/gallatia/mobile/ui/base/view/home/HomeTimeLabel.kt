/*
 * Horizontal label view that inflates its binding layout into itself when it is built. monthNames
 * holds English three-letter month abbreviations, from index 0 for January to 11 for December.
 */
package com.gallatia.mobile.ui.base.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.gallatia.mobile.databinding.ViewHomeTimeLabelBinding

class HomeTimeLabel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {


    /**
     * attachToRoot is true, so the inflated views become children of this LinearLayout.
     */
    var binding: ViewHomeTimeLabelBinding = ViewHomeTimeLabelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // 设置水平方向布局
        orientation = HORIZONTAL
    }

    companion object {

        // 月份缩写数组
        val monthNames = arrayOf(
            "Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
        )
    }
}
