package com.gallatia.mobile.ui.base.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.DialogConfirmBinding
import com.gallatia.mobile.ui.base.BaseDialogFragment
import com.gallatia.mobile.utils.LanguageUtils

/**
 * A dialog that offers a message with confirmation options.
 *
 * @param title the title of the top of the dialog; when blank, the title view is hidden
 * @param message the message text; when blank, the text field is hidden
 * @param language the optional language code used for the button labels
 * @param icon the optional icon
 * @param cancelable whether the user can cancel the dialog; when false, the cancel button is hidden
 * @param positiveButtonTextRes optional positive text button label (instead of "OK")
 * @param negativeButtonTextRes optional negative text button label (instead of "Cancel")
 * @param positiveListener the positive button click listener
 * @param cancelListener the cancel listener; without it the cancel button is hidden
 * @param dismissListener the dismiss listener; called regardless of the button clicked
 */
open class ConfirmDialog(
    private val title: String = "",
    private val message: String = "",
    private val language: String? = null,
    private val icon: Drawable? = null,
    private val cancelable: Boolean = true,
    @StringRes private val positiveButtonTextRes: Int = R.string.common_ok,
    @StringRes private val negativeButtonTextRes: Int = R.string.common_cancel,
    val positiveListener: DialogInterface.OnClickListener? = null,
    val cancelListener: DialogInterface.OnClickListener? = null,
    private val dismissListener: DialogInterface.OnClickListener? = null
) : BaseDialogFragment() {

    /**
     * The binding object.
     */
    // Assigned at the onCreateView stage
    protected lateinit var binding: DialogConfirmBinding

    /**
     * This method is not final, so subclasses may rebuild the view, unlike onCancel.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set cancelable
        isCancelable = cancelable

        // Both title and message are empty
        if (title.isEmpty() && message.isEmpty()) {
            dismiss()
        }

        // Inflate view and bind
        binding = DialogConfirmBinding.inflate(
            inflater,
            container,
            false
        )

        // Create localized resources
        val resources = language?.takeIf { it.isNotEmpty() }?.let {
            // A null or empty language keeps the context's own resources. Only the button labels
            // are localized; the title and message are shown as given.
            LanguageUtils.createLocalizedContext(
                context = requireContext(),
                lang = it
            ).resources ?: requireContext().resources
        } ?: requireContext().resources

        // Set button text
        binding.btnSubmit.text = resources.getText(positiveButtonTextRes)
        binding.btnCancel.text = resources.getText(negativeButtonTextRes)

        // Set title and message
        binding.tvTitle.text = title
        binding.tvDesc.text = message

        // Hide a blank title
        title?.takeIf { it.isBlank() }?.let {
            binding.tvTitle.visibility = View.GONE
        }

        // Hide a blank message
        message?.takeIf { it.isBlank() }?.let {
            binding.tvDesc.visibility = View.GONE
        }

        // Set optional icon
        icon?.apply {
            binding.ivIcon.setImageDrawable(this)
            binding.ivIcon.visibility = View.VISIBLE
        } ?: run {
            binding.ivIcon.visibility = View.GONE
        }

        // Hide the cancel button without a cancel listener or when not cancelable
        if (cancelListener == null || !cancelable) {
            // GONE removes the button from the layout, so only the positive button remains.
            binding.btnCancel.visibility = View.GONE
        }

        // Set listeners
        binding.btnSubmit.setOnClickListener {
            // The listener runs while the dialog is still showing. Then dismiss triggers
            // onDismiss, so dismissListener always follows the button's own listener.
            positiveListener?.onClick(dialog, DEFAULT_VALUE)
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            // dismiss does not call onCancel, so one tap runs cancelListener once, here with the
            // real dialog rather than null.
            cancelListener?.onClick(dialog, DEFAULT_VALUE)
            dismiss()
        }

        return binding.root
    }

    final override fun onCancel(dialog: DialogInterface) {
        // This runs only for back press or outside taps, and it passes a null dialog, unlike the
        // cancel button.
        cancelListener?.onClick(null, DEFAULT_VALUE)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after every close: either button, back press, outside tap or a call to
        // dismiss.
        dismissListener?.onClick(dialog, DEFAULT_VALUE)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
