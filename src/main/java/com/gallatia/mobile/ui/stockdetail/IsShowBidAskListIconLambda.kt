/*
 * Passes the input flag through only when the user profile's access level is CLIENT_RT; a missing
 * profile gives false.
 */
package com.gallatia.mobile.ui.stockdetail

import com.gallatia.mobile.data.model.response.AccessInfo

internal class IsShowBidAskListIconLambda(
    private val model: StockDetailViewModel
) : Function1<Boolean, Boolean> {
    override operator fun invoke(it: Boolean): Boolean {
        return model.userRepository.userProfile.value?.basic?.accessLevel == AccessInfo.AccessLevel.CLIENT_RT && it
    }
}
