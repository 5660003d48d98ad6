package com.gallatia.mobile.ui.base.view

import android.view.View
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter

/**
 * A click listener that lets one click through per throttle window, as the bindings' throttled
 * clicks do, so a double tap runs [onClick] once.
 */
class OnSingleClickListener(onClick: (View?) -> Unit) :
    View.OnClickListener by ViewThrottleBindingAdapter.ThrottleOnClickListener(View.OnClickListener(onClick))
