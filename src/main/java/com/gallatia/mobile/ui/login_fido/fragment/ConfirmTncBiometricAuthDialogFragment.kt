/*
 * Shows a dialog with a checkbox, a linked description and submit and cancel buttons. onCreateView
 * reads the biometric type and tokens from the arguments and gives this fragment to a listener
 * object for each control. The submit and cancel listeners also get a flag that is true only for a
 * non-blank OTP session token. onResume relabels the submit button from the device's current
 * biometric state. getBinding works only after onCreateView has set binding.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.DialogConfirmTncBiometricBinding
import com.gallatia.mobile.ui.inappweb.InAppWebActivity
import com.gallatia.mobile.ui.login_fido.const_.FidoBioAuthType
import com.gallatia.mobile.utils.SystemUtils
import com.gallatia.mobile.utils.ext.setHtmlWithClickableLinks
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmTncBiometricAuthDialogFragment(
    internal val showOtp: Boolean = false,
    internal val onConfirm: (() -> Unit)? = null
) : Hilt_ConfirmTncBiometricAuthDialogFragment() {

    companion object {}

    private lateinit var binding: DialogConfirmTncBiometricBinding
    internal var bioAuthType: FidoBioAuthType? = null

    // View model of the login fragment under the same NavHostFragment, if it is the first one
    internal val loginFragmentVM: FidoLoginViewModel? by lazy {
        try {
            // This throws if there is no parent fragment or its child list is empty, and both
            // cases fall to the catch and give null. The value is computed once, on first access.
            val fragment = requireParentFragment().childFragmentManager.fragments[0]
            if (fragment is FidoLoginFragment) fragment.viewModel else null
        } catch (e: Exception) {
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogConfirmTncBiometricBinding.inflate(inflater, container, false)
        val bundle = arguments
        val bioAuth =
            bundle?.get("_type_") as? FidoBioAuthType
        bioAuthType = bioAuth
        binding.cbTNC.setOnCheckedChangeListener(TncCheckedChangeListener(this))
        val token = bundle?.getString("_token_") ?: ""
        val sessionToken =
            bundle?.getString("_otp_session_token_") ?: ""
        getBinding().btnSubmit.setOnClickListener(
            BiometricBindClickListener(
                this,
                sessionToken.isNotBlank(),
                token,
                sessionToken
            )
        )
        getBinding().btnCancel.setOnClickListener(
            DismissClickListener(
                this,
                sessionToken.isNotBlank()
            )
        )

        val subscription = resources.getString(R.string.tnc_confirm_biometric_desc, "app.example")

        // Tapping a link opens it in a custom tab, and nothing happens if the fragment has no
        // activity.
        getBinding().tvDesc.setHtmlWithClickableLinks(subscription) { url ->
            activity?.let { InAppWebActivity.openInCustomTab(it, url) }
        }

        return getBinding().root
    }

    override fun onResume() {
        super.onResume()
        // This is re-read on every resume, so the label follows enrollment changes made while the
        // dialog was hidden: NONE_ENROLLED shows the settings title, any other value shows
        // confirm.
        bioAuthType = SystemUtils.getBiometricAuthType(requireContext())
        val confirmText = if (bioAuthType == FidoBioAuthType.NONE_ENROLLED) {
            resources.getString(R.string.setting_title)
        } else {
            resources.getString(R.string.common_confirm)
        }
        getBinding().btnSubmit.text = confirmText
    }

    fun getBinding(): DialogConfirmTncBiometricBinding {
        return binding
    }
}
