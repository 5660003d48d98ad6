/*
 * Holds the form state of the password recovery dialog: user name, mobile number, confirm code and
 * a yes/no radio choice. The result handlers drive the loading mediator and write
 * navigationEvents, and the fragment reads the same object through navigation.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.model.response.OTPInfo
import com.gallatia.mobile.data.repository.AppSettingRepository
import com.gallatia.mobile.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ForgetPasswordViewModel @Inject constructor(
    val resources: Resources,
    val restApiService: RestApiService,
    val appSettingRepository: AppSettingRepository,
) : ViewModel() {

    val userName = MutableLiveData("")
    val maxLength = 12

    val mobileNumber = MutableLiveData("")
    val confirmCode = MutableLiveData("")

    val selectedRadioId = MutableLiveData(R.id.rdNo)

    /**
     * This is true only while rdYes is selected, so with the initial rdNo it starts as false.
     */
    val isRadioChecked = selectedRadioId.map { it != null && it == R.id.rdYes }
    val loading = MediatorLiveData<Boolean>()

    val navigationEvents = MutableLiveData<Event<Navigator>>()
    /**
     * This is the same MutableLiveData as navigationEvents, so readers of navigation can also
     * write to it.
     */
    val navigation = navigationEvents

    val confirmListener = ForgetPasswordClickListener(this, 0)
    val backListener = ForgetPasswordClickListener(this, 1)

    sealed class Navigator {
        data class ShowToast(val str: String) : Navigator()
        object Dismiss : Navigator()
        data class ToOTPDialog(val info: OTPInfo) : Navigator()
    }


}
