/*
 * A dialog fragment for password recovery. It binds its layout to ForgetPasswordViewModel and
 * watches the user name through PhoneNumberFormatObserver. It also turns the model's navigation
 * events into UI actions. A Dismiss event pops the dialog and a ShowToast event shows the given
 * text. A ToOTPDialog event closes the dialog and passes the OTP info on as a ToOTP event to the
 * view model of the login screen beneath it.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gallatia.mobile.databinding.DialogForgetPasswordBinding
import com.gallatia.mobile.utils.Event
import com.gallatia.mobile.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class ForgetPasswordDialogFragment : Hilt_ForgetPasswordDialogFragment() {

    internal val viewModel: ForgetPasswordViewModel by viewModels()

    // View model of the login screen that opened this dialog, if it can be found
    private val parentViewModel by lazy {
        // This takes the first fragment held by the parent's child fragment manager. If there is
        // no parent or that list is empty, the thrown exception is caught and gives null. Any
        // fragment other than FidoLoginFragment also gives null. Because the value is lazy, the
        // lookup runs only when it is first read.
        try {
            (requireParentFragment().childFragmentManager.fragments[INITIAL_INDEX] as? FidoLoginFragment)?.viewModel
        } catch (e: Exception) {
            null
        }
    }
    lateinit var binding: DialogForgetPasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogForgetPasswordBinding.inflate(inflater, container, false)

        binding.apply {

            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@ForgetPasswordDialogFragment.viewModel)

            // A mutable int box given to the observer, so the observer can change the count across
            // updates. It starts at the current user name length, or 0 when the name is null.
            val userNameLength = Ref.IntRef()
            userNameLength.element =
                this@ForgetPasswordDialogFragment.viewModel.userName.value?.length ?: 0
            this@ForgetPasswordDialogFragment.viewModel.userName.observe(
                viewLifecycleOwner,
                PhoneNumberFormatObserver(
                    userNameLength,
                    this@ForgetPasswordDialogFragment
                )
            )

            this@ForgetPasswordDialogFragment.viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
                when (it) {
                    is ForgetPasswordViewModel.Navigator.Dismiss -> {
                        findNavController().navigateUp()
                    }
                    is ForgetPasswordViewModel.Navigator.ShowToast -> {
                        Toast.makeText(inflater.context, it.str, Toast.LENGTH_LONG).show()
                    }
                    is ForgetPasswordViewModel.Navigator.ToOTPDialog -> {
                        // The dialog is always closed first. When parentViewModel is null, the
                        // ToOTP event (ForgotPassword type, no token) is not sent and the OTP info
                        // goes nowhere.
                        findNavController().navigateUp()
                        parentViewModel?.apply {
                            navigatorEvents.value = Event(
                                FidoLoginViewModel.Navigator.ToOTP(
                                    SmsVerifyDialogViewModel.Companion.OtpType.ForgotPassword,
                                    info = it.info,
                                    token = null
                                )
                            )
                        }
                    }
                }
            })
        }
        return binding.root
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
