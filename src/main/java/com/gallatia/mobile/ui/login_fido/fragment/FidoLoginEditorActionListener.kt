package com.gallatia.mobile.ui.login_fido.fragment

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Login editor action listener.
 */
class FidoLoginEditorActionListener(
    /**
     * The fragment.
     */
    private val fragment: FidoLoginFragment
) : TextView.OnEditorActionListener {
    /**
     * Executes when text view action is executed.
     */
    override fun onEditorAction(textView: TextView?, id: Int, event: KeyEvent?): Boolean {
        // Only the Done action triggers onLoginFailure's click. Returning true marks every editor
        // action as handled.
        if (id == EditorInfo.IME_ACTION_DONE) {
            fragment.viewModel.onLoginFailure.onClick(null)
        }
        return true
    }
}
