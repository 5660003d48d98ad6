package com.gallatia.mobile.ui.cashwithdraw.dialog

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
        // Ties binding updates to the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        // Both buttons end the dialog the same way through dispatchDismiss.
        binding.cancelButton.setOnClickListener { v -> dispatchDismiss() }
        binding.confirmButton.setOnClickListener { v -> dispatchDismiss() }
        return binding.root
    }
}
