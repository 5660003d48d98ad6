/*
 * Turns a click on an account row into a delegate call: add-account when removeMode is set,
 * otherwise selection of this row's account.
 */
package app.login

import android.view.View
import com.gallatia.mobile.ui.login_fido.view.LoginAccountSpinnerAdapter

class LoginAccountClickListener(private val removeMode:Boolean, private val adapter: LoginAccountSpinnerAdapter, private val account:String) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (removeMode) adapter.delegate?.onAddAccountClick()
        else adapter.delegate?.onAccountSelected(account)
    }

}
