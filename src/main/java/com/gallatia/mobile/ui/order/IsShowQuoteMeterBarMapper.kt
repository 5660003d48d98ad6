/*
 * Hides the bar for PRELIST products, and also whenever streaming is on; the flag is read on each
 * call.
 */
package com.gallatia.mobile.ui.order

internal class IsShowQuoteMeterBarMapper(
    private val viewModel: OrderViewModel,
) : (String) -> Boolean {
    override fun invoke(productNumber: String): Boolean =
        !productNumber.startsWith("PRELIST") && !viewModel.userRepository.isEtNetStreaming
}
