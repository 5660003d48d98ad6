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
        // Only the Done action signs in, as the sign-in button does. Returning true marks every editor
        // action as handled.
        if (id == EditorInfo.IME_ACTION_DONE) {
            fragment.viewModel.onLoginClick.onClick(null)
        }
        return true
    }
}
