/*
 * Dialog that asks for a password and hands it to the parent through the fragment result API.
 * Cancel only dismisses and sets no result, so the listener gets nothing. Submit sends the typed
 * text under the key "password", turning an empty field into an empty string, and then closes.
 */
package com.gallatia.mobile.ui.cashwithdraw.dialog

import com.gallatia.mobile.utils.DialogUtils
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallatia.mobile.databinding.DialogReconfirmPasswordBinding
import com.gallatia.mobile.ui.base.BaseDialogFragment

class ReconfirmPasswordDialog : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogReconfirmPasswordBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.btnCancel.setOnClickListener { dismiss() }
        // The register screen waits for the password under LOGIN_ACTION_KEY, then submits.
        binding.btnSubmit.setOnClickListener {
            // The result is set before dismiss(), so it is stored in the fragment manager even
            // though the dialog closes right after.
            setFragmentResult(
                DialogUtils.LOGIN_ACTION_KEY,
                bundleOf("password" to binding.etPassword.text?.toString().orEmpty())
            )
            dismiss()
        }
        return binding.root
    }
}
