package com.gallatia.mobile.utils

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog
import com.gallatia.mobile.ui.debug.DebugDialogClickListener

object DialogUtils {

    interface InputDialogCallback {

        fun onInputConfirmed(input: String)

    }

    fun show(
            manager: FragmentManager,
            title: String = "",
            message: String = "",
            subTitle: String? = null,
            drawable: Drawable? = null,
            cancelable: Boolean = false,
            okText: Int = R.string.common_ok,
            listener: DialogInterface.OnClickListener? = null,
            cancelListener: DialogInterface.OnClickListener? = null
    ) {
        ConfirmDialog(
                title = title,
                message = message,
                subTitle = subTitle,
                drawable = drawable,
                cancelable = cancelable,
                okText = okText,
                clickListener = listener,
                dismissListener = cancelListener,
        ).show(manager, "Confirm-${System.currentTimeMillis()}")
    }

    fun showConfirmCancel(
            manager: FragmentManager,
            title: String = "",
            message: String = "",
            subTitle: String? = null,
            drawable: Drawable? = null,
            cancelable: Boolean = true,
            @StringRes okText: Int = R.string.common_ok,
            @StringRes cancelText: Int = R.string.common_cancel,
            listener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnClickListener? = null
    ) {
        val realCancelListener = cancelListener ?: DebugDialogClickListener(3)
        ConfirmDialog(
                title = title,
                message = message,
                subTitle = subTitle,
                drawable = drawable,
                cancelable = cancelable,
                okText = okText,
                cancelText = cancelText,
                clickListener = listener,
                cancelListener = realCancelListener,
        ).show(manager, "ConfirmCancel-${System.currentTimeMillis()}")
    }
}
