/*
 * Feeds a RecyclerView with one row per saved account name, plus a final row for adding another
 * account, and routes row and delete taps to a Delegate. Callers fill the public accounts list and
 * set itemWidth, then trigger a rebind themselves, since the adapter never notifies on its own.
 * Both values are read only when a row binds.
 */
package com.gallatia.mobile.ui.login_fido.view

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.FidoLoginAccountSpinnerItemBinding

class LoginAccountSpinnerAdapter(
    private val resources: Resources, val delegate: CustomViewHolder.Delegate
) : RecyclerView.Adapter<LoginAccountSpinnerAdapter.CustomViewHolder>() {
    val accounts = ArrayList<String>()
    var itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * The extra row is the add-account entry: with two accounts there are three rows, and position
     * 2 is the add row.
     */
    override fun getItemCount() = accounts.size.inc()

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val isAddOtherAccount = position == accounts.size
        // This is null only for the add row, whose position equals the list size.
        val account = accounts.getOrNull(position)

        with(holder.binding) {
            root.layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            titleView.text = account ?: resources.getString(R.string.login_add_other_account)
            deleteIcon.visibility = if (position < accounts.size && !isAddOtherAccount) {
                View.VISIBLE
            } else {
                View.GONE
            }
            bottomDivider.visibility = if (isAddOtherAccount) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Odd positions are grey and even ones white, so with three rows positions 0 and 2 are
            // white and position 1 is grey.
            root.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    if (position % 2 == 1) R.color.tableGrey else R.color.white,
                    null
                )
            )
            deleteIcon.setOnClickListener {
                // The add row has no account, so a delete tap on it does nothing.
                delegate.onAccountRemoved(account ?: return@setOnClickListener)
            }
            root.setOnClickListener {
                if (isAddOtherAccount) {
                    delegate.onAddAccountClick()
                } else {
                    delegate.onAccountSelected(account ?: return@setOnClickListener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<FidoLoginAccountSpinnerItemBinding>(
            layoutInflater, R.layout.fido_login_account_spinner_item, parent, false
        )
        return CustomViewHolder(binding)
    }

    class CustomViewHolder(
        val binding: FidoLoginAccountSpinnerItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        interface Delegate {
            fun onAccountSelected(account: String)
            fun onAccountRemoved(account: String)
            fun onAddAccountClick()
        }
    }
}
