package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.utils.DialogUtils

/** Runs block only when this is true. */
inline fun Boolean.which(block: () -> Unit) {
    if (this) block()
}

/** The order screen answered RESULT_FIRST_USER: that kind of order is not offered yet. */
fun StockDetailActivity.openCommingSoonAlertDialog() {
    DialogUtils.show(supportFragmentManager, message = getString(R.string.stock_coming_soon))
}
