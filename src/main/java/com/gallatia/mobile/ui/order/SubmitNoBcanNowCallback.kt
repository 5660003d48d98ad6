/*
 * Handles the result of a Retrofit call for action info by posting a navigator event to the view
 * model.
 */
package com.gallatia.mobile.ui.order

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.response.ActionInfoList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitNoBcanNowCallback(private val viewModel: OrderViewModel) :
  Callback<ActionInfoList> {

  /**
   * On failure, an INFO event carries the throwable's message, or an empty string when the message
   * is null.
   */
  override fun onFailure(call: Call<ActionInfoList>, t: Throwable) {
    viewModel.navigatorEvents.value =
      OrderViewModel.Navigator.INFO.also {
        it.str = t.message ?: ""
      }
  }

  override fun onResponse(
    call: Call<ActionInfoList>,
    response: Response<ActionInfoList>
  ) {
    // The first action whose campaignName is HKIDR opens its participation URL in the in-app web
    // view. A null body, a null list or no match leads instead to the contact message.
    response.body()?.actionInfos?.find { it.campaignName == "HKIDR" }
      ?.let { actionList ->
        // Show In App Webview
        viewModel.navigatorEvents.value =
          OrderViewModel.Navigator.TO_IN_APP_WEB_ACTIVITY.also {
            it.str = actionList.clientParticipationURL
        }
      } ?: run {
        // Handle err msg
        viewModel.navigatorEvents.value =
          OrderViewModel.Navigator.INFO.also {
            // resources must be set by this point, or the !! throws.
            it.str = viewModel.resources!!.getString(R.string.common_contact_cs)
          }
    }
  }

}
