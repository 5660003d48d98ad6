package app.click

import android.view.View
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog

class ConfirmDialogClickListener(private val dialog:ConfirmDialog, private val index:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index){
            // Index 0 runs the positive listener and any other index runs the cancel listener.
            // Both then dismiss the dialog.
            0 -> {
                dialog.positiveListener?.onClick(null, 0)
                dialog.dismiss()
            }
            else -> {
                dialog.cancelListener?.onClick(null, 0)
                dialog.dismiss()
            }
        }

    }

}
