package com.gallatia.mobile.ui.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.ViewEtnetPowerByBinding

/**
 * The market-data note under quotes: whether the quotes on the screen are real-time or delayed,
 * and the data source's name and logo.
 */
class ETNetPowerByView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The screen the note is on; the note reads the same on each. */
    enum class ViewCase {
        WATCHLIST,
        PORTFOLIO,
        HISTORY,
        DETAIL_HK,
        DETAIL_A,
        DETAIL_US_TE,
    }

    data class ViewCaseInput(val viewCase: ViewCase, val isRealTime: Boolean)

    private val binding: ViewEtnetPowerByBinding

    init {
        orientation = HORIZONTAL
        binding = ViewEtnetPowerByBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setViewCase(input: ViewCaseInput) {
        binding.descriptionView.setText(
            if (input.isRealTime) R.string.etnet_remark_real_time else R.string.etnet_remark_delayed
        )
    }
}
