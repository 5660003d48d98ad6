package com.gallatia.mobile.ui.base.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.DialogConfirmCheckboxBinding
import com.gallatia.mobile.ui.base.BaseDialogFragment
import com.gallatia.mobile.utils.LanguageUtils

/**
 * A dialog that offers a message with a "Do not show again" checkbox.
 *
 * @param title the title of the top of the dialog; when blank, the title view is hidden
 * @param message the message text; when blank, the text field is hidden
 * @param language the optional language code used for the button labels
 * @param cancelable whether the user can cancel the dialog; when false, the cancel button is hidden
 * @param positiveButtonTextRes optional button text label (instead of "Close")
 * @param positiveListener told when the button closes the dialog with the checkbox checked
 * @param cancelListener the cancel listener; without it the cancel button is hidden
 */
open class CheckboxDialog(
    private val title: String = "",
    private val message: String = "",
    private val language: String? = null,
    private val cancelable: Boolean = true,
    @StringRes private val positiveButtonTextRes: Int = R.string.common_close,
    val positiveListener: DialogInterface.OnClickListener? = null,
    val cancelListener: DialogInterface.OnClickListener? = null
) : BaseDialogFragment() {

    private val icon: Drawable? = null

    @StringRes
    private val checkboxTextRes: Int = R.string.common_do_not_show_again

    private val dismissListener: DialogInterface.OnClickListener? = null

    /**
     * The binding object.
     */
    // Assigned at the onCreateView stage
    lateinit var binding: DialogConfirmCheckboxBinding

    /**
     * Setting isCancelable first makes back press and outside taps follow the constructor flag.
     * The method is final, so subclasses cannot change how this view is built.
     */
    final override fun onCreateView(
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
        binding = DialogConfirmCheckboxBinding.inflate(
            inflater,
            container,
            false
        )

        // Create localized resources
        val resources = language?.takeIf { it.isNotEmpty() }?.let {
            // A null or empty language keeps the context's own resources. Only the checkbox and
            // button labels are localized; the title and message are shown exactly as given.
            LanguageUtils.createLocalizedContext(
                context = requireContext(),
                lang = it
            ).resources ?: requireContext().resources
        } ?: requireContext().resources

        // Set checkbox and button text
        binding.checkBoxDoNotShowAgain.text = resources.getText(checkboxTextRes)
        // The single button in this layout shows the positiveButtonTextRes label, which is "Close"
        // by default.
        binding.btnCancel.text = resources.getText(positiveButtonTextRes)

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

        // Hide the button without a cancel listener or when not cancelable
        if (cancelListener == null || !cancelable) {
            // GONE removes the button from the layout, so in this case the dialog shows no button
            // to close it.
            binding.btnCancel.visibility = View.GONE
        }

        // Set listeners
        binding.btnCancel.setOnClickListener {
            // The positive listener hears the close only while "Do not show again" is checked;
            // the cancel listener hears every close by the button.
            if (binding.checkBoxDoNotShowAgain.isChecked) positiveListener?.onClick(dialog, DEFAULT_VALUE)
            cancelListener?.onClick(dialog, DEFAULT_VALUE)
            // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
            // where dismiss would throw.
            dismissAllowingStateLoss()
        }

        return binding.root
    }

    final override fun onCancel(dialog: DialogInterface) {
        // The dialog argument is null and the second is DEFAULT_VALUE, so listeners must not rely
        // on either. This runs only for back press or outside taps while cancelable.
        cancelListener?.onClick(null, DEFAULT_VALUE)
    }

    final override fun onDismiss(dialog: DialogInterface) {
        // The dialog is closed by super before the listener reacts.
        super.onDismiss(dialog)
        dismissListener?.onClick(dialog, DEFAULT_VALUE)
    }

    companion object {
        /**
         * Every listener receives this as its second argument, so it never tells which button was
         * pressed.
         */
        const val DEFAULT_VALUE = 0
    }
}
