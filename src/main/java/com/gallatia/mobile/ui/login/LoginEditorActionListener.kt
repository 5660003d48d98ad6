package com.gallatia.mobile.ui.login

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 * Editor action of the last password field. Kind 0: Done closes the soft keyboard; other actions
 * are left to the field.
 */
class LoginEditorActionListener(private val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (kind == 0 && actionId == EditorInfo.IME_ACTION_DONE && textView != null) {
            val imm = textView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(textView.windowToken, 0)
            return true
        }
        return false
    }
}
