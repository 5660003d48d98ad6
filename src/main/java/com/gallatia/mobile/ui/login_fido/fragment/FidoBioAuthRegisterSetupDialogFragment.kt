/*
 * Shows a dialog that takes a password for the account id held by its view model. Its terms
 * subtitle opens links in a custom tab, and a hold control reveals the password while pressed. A
 * submit event from the view model goes to the parent login screen's view model, which runs the
 * login and then either closes this dialog or writes the failure text into this view model's
 * errorMessage. Loading state is observed through DialogObserver.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.DialogFidoBioRegisterSetupBinding
import com.gallatia.mobile.ui.base.view.HoldImageView
import com.gallatia.mobile.ui.inappweb.InAppWebActivity
import com.gallatia.mobile.utils.EventObserver
import com.gallatia.mobile.utils.ext.setHtmlWithClickableLinks
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FidoBioAuthRegisterSetupDialogFragment: Hilt_FidoBioAuthRegisterSetupDialogFragment() {
    private lateinit var binding: DialogFidoBioRegisterSetupBinding
    internal val viewModel: FidoBioAuthRegisterSetupViewModel by viewModels()

    // View model of the login screen this dialog was opened from, if it can be found
    private val parentVM: FidoLoginViewModel? by lazy {
        try {
            // Takes the first child of the parent's child fragment manager. If that child is not a
            // FidoLoginFragment, the list is empty, or there is no parent fragment, the type check
            // or caught exception yields null, and submit then does nothing.
            requireParentFragment().childFragmentManager.fragments[0].run {
                if(this is FidoLoginFragment) {
                    this.viewModel
                }else{
                    null
                }
            }
        }catch (e: Exception){
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFidoBioRegisterSetupBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Needed so the layout's LiveData bindings refresh with this view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.subtitleText.setHtmlWithClickableLinks(requireContext().getString(R.string.login_tnc_2, "portal.broker.example")) { url ->
            activity?.let { InAppWebActivity.openInCustomTab(it, url) }
        }

        binding.holdImageView.setOnHoldTouchListener(object : HoldImageView.OnHoldTouchListener {
            private var selectionStart = -1
            private var selectionEnd = -1

            override fun onHoldStateChanged(isHeld: Boolean) {
                // The caret is saved before the transformation method is swapped and restored
                // after it, so toggling the masking does not move the cursor.
                selectionStart = binding.primaryInput.selectionStart
                selectionEnd = binding.primaryInput.selectionEnd
                binding.primaryInput.transformationMethod = if (isHeld) null else PasswordTransformationMethod()
                binding.primaryInput.setSelection(selectionStart, selectionEnd)
            }
        })

        viewModel.result.observe(viewLifecycleOwner, EventObserver { navigator ->
            when (navigator) {
                is FidoBioAuthRegisterSetupViewModel.Navigator.ToDismiss -> {
                    findNavController().navigateUp()
                }
                is FidoBioAuthRegisterSetupViewModel.Navigator.OnClick -> {
                    // A null password is sent as an empty string. The first callback closes the
                    // dialog on success, and the second shows the error text in this dialog.
                    parentVM?.onClickLogin(viewModel.accountId, viewModel.password.value ?: "", {
                        findNavController().navigateUp()
                    }, {
                        viewModel.errorMessage.value = it
                    }, errorCodeOnly = true)
                }
            }
        })

        viewModel.userState.observe(viewLifecycleOwner, DialogObserver(this, 0))

        return binding.root
    }

}
