package com.gallatia.mobile.ui.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gallatia.mobile.databinding.DialogLoadingBinding
import com.gallatia.mobile.ui.base.BaseDialogFragment

/**
 * A dialog that offers a title, message and progress status.
 *
 * @param title the title of the top of the dialog; when blank, the title view is hidden
 * @param message the message text; when blank, the text field is hidden
 */
class LoadingDialog(
    private val title: String = "",
    private val message: String = ""
) : BaseDialogFragment() {

    /**
     * The binding object.
     */
    // Assigned at the onCreateView stage
    private lateinit var binding: DialogLoadingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Non-cancelable
        isCancelable = false

        // Inflate view and bind
        binding = DialogLoadingBinding.inflate(
            inflater,
            container,
            false
        )

        // Set title and message
        binding.titleView.text = title
        binding.descView.text = message

        // Hide a blank title
        title?.takeIf { it.isBlank() }?.let {
            binding.titleView.visibility = View.GONE
        }

        // Hide a blank message
        message?.takeIf { it.isBlank() }?.let {
            binding.descView.visibility = View.GONE
        }

        return binding.root
    }
}
