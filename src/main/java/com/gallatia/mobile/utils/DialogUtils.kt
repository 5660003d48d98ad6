/*
 * Builds ConfirmDialog instances and shows them on a FragmentManager under a tag made of a prefix
 * and the current time in milliseconds, so separate shows get separate tags unless they fall in
 * the same millisecond. The plain functions take the manager as an argument, and the
 * FragmentManager extensions add a language for the labels. showDialog and showConfirmDialog
 * resolve to the plain overloads because no FragmentManager receiver is in scope there. Two-button
 * dialogs always get a cancel listener, falling back to DebugDialogClickListener(3) when none is
 * supplied.
 */
package com.gallatia.mobile.utils

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog
import com.gallatia.mobile.ui.debug.DebugDialogClickListener

object DialogUtils {

    /** The fragment-result key under which a password confirmation hands back "password". */
    const val LOGIN_ACTION_KEY = "LOGIN_ACTION_KEY"

    /** A dialog button's action that needs neither the dialog nor the button. */
    interface ClickListener {
        fun onClick()
    }

    /**
     * Hands back the text that a user confirmed in an input dialog.
     */
    interface InputDialogCallback {

        fun onInputConfirmed(input: String)

    }

    /**
     * Shows a one-button dialog that is not cancelable by default; cancelListener is wired as the
     * dialog's dismiss listener, not as its cancel listener.
     */
    fun show(
            manager: FragmentManager,
            title: String = "",
            message: String = "",
            drawable: Drawable? = null,
            cancelable: Boolean = false,
            okText: Int = R.string.common_ok,
            listener: DialogInterface.OnClickListener? = null,
            cancelListener: DialogInterface.OnClickListener? = null
    ) {
        ConfirmDialog(
                title = title,
                message = message,
                icon = drawable,
                cancelable = cancelable,
                positiveButtonTextRes = okText,
                positiveListener = listener,
                dismissListener = cancelListener,
        ).show(manager, "Confirm-${System.currentTimeMillis()}")
    }

    /**
     * Cancelable by default, unlike show; listener has no default, so every caller passes one
     * explicitly, null included.
     */
    fun showConfirmCancel(
            manager: FragmentManager,
            title: String = "",
            message: String = "",
            drawable: Drawable? = null,
            cancelable: Boolean = true,
            @StringRes okText: Int = R.string.common_ok,
            @StringRes cancelText: Int = R.string.common_cancel,
            listener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnClickListener? = null
    ) {
        // Only a null cancelListener is replaced; a listener from the caller is passed through
        // unchanged.
        val realCancelListener = cancelListener ?: DebugDialogClickListener(3)
        ConfirmDialog(
                title = title,
                message = message,
                icon = drawable,
                cancelable = cancelable,
                positiveButtonTextRes = okText,
                negativeButtonTextRes = cancelText,
                positiveListener = listener,
                cancelListener = realCancelListener,
        ).show(manager, "ConfirmCancel-${System.currentTimeMillis()}")
    }

    /** A message with one button; the button label follows [lang] when given. */
    fun FragmentManager.show(
            title: String = "",
            message: String = "",
            lang: String? = null,
            @StringRes buttonPositive: Int = R.string.common_ok,
            onButtonClick: DialogInterface.OnClickListener? = null
    ) {
        // The receiver serves as the manager; cancelable is fixed to false, and no icon can be
        // passed.
        ConfirmDialog(
                title = title,
                message = message,
                language = lang,
                cancelable = false,
                positiveButtonTextRes = buttonPositive,
                positiveListener = onButtonClick,
        ).show(this, "Confirm-${System.currentTimeMillis()}")
    }

    /** A question with two buttons; the labels follow [lang] when given, [onButtonClick] runs on the positive one. */
    fun FragmentManager.showConfirmCancel(
            title: String = "",
            message: String = "",
            lang: String? = null,
            @StringRes buttonPositive: Int = R.string.common_ok,
            @StringRes buttonNegative: Int = R.string.common_cancel,
            onButtonClick: DialogInterface.OnClickListener? = null
    ) {
        // No cancel listener can be supplied here, so the fallback is always used; cancelable is
        // not passed and is left to ConfirmDialog.
        ConfirmDialog(
                title = title,
                message = message,
                language = lang,
                positiveButtonTextRes = buttonPositive,
                negativeButtonTextRes = buttonNegative,
                positiveListener = onButtonClick,
                cancelListener = DebugDialogClickListener(3),
        ).show(this, "ConfirmCancel-${System.currentTimeMillis()}")
    }

    /** A message with an OK button. */
    fun showDialog(manager: FragmentManager, title: String = "", message: String = "") =
            show(manager, title, message)

    /** A question with OK and Cancel; [onConfirm] runs on OK. */
    fun showConfirmDialog(
            manager: FragmentManager,
            title: String,
            message: String,
            onConfirm: DialogInterface.OnClickListener?
    ) = showConfirmCancel(manager, title, message, listener = onConfirm)
}
