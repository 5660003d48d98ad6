/*
 * Receives the outcome of biometric registration as a result code and message. A code of 0 reloads
 * the device list and posts BindBioAuthSuccess only after that reload succeeds. Any other code
 * posts an Error event carrying the message.
 */
package com.gallatia.mobile.ui.main.more

import com.gallatia.mobile.utils.Event

internal class RegisterBioAuthCallback(
    private val viewModel: MoreViewModel,
) : (Int, String) -> Unit {
    override fun invoke(result: Int, message: String) {
        if (result == 0) {
            val deviceListData = viewModel.userRepository.run { getDeviceList(bearerToken) }
            RefreshDeviceList(
                viewModel,
                deviceListData,
            ) {
                // Posting after the reload means observers see success only once the device list
                // has been refreshed.
                viewModel.navigation.setValue(Event(MoreViewModel.Navigator.BindBioAuthSuccess))
            }.let {
                viewModel.navigation.addSource(deviceListData, it)
            }
        } else {
            viewModel.navigation.setValue(
                Event(MoreViewModel.Navigator.Error(str = message))
            )
        }
    }
}
