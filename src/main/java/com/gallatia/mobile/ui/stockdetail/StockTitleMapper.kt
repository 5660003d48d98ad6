/*
 * Builds the title text: product code, then exchange code, a space, and the localized name for the
 * user's language. It falls back to the product code when no localized name exists, and returns
 * null while the resource has no data.
 */
package com.gallatia.mobile.ui.stockdetail

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail

internal class StockTitleMapper(private val viewModel: StockDetailViewModel) : (Resource<ProductDBDetail>) -> SpannableString? {
    override fun invoke(resource: Resource<ProductDBDetail>): SpannableString? {
        val data = resource.data
        return if (data != null) {
            val currencyPattern = data.localizedName(viewModel.userRepository.getLanguage()) ?: data.productCode
            val name = data.productCode + data.exchangeCode + " " + currencyPattern
            // For productCode "700" and exchangeCode "HKEX", the text starts with "700HKEX ". The
            // span below then covers indexes 3 up to, but not including, 7.
            val spannableString = SpannableString(name)
            // shrinks the exchange part that follows the stock code
            spannableString.setSpan(
                RelativeSizeSpan(0.7f),
                data.productCode.length,
                data.productCode.length + data.exchangeCode.length,
                0
            )
            spannableString

        } else null
    }
}
