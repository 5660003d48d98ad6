/*
 * Screen that shows the cash withdrawal history and turns view-model events into navigation,
 * toasts and dialogs. The view model is bound into the layout for data binding. Tapping a list row
 * opens a confirm dialog whose ConfirmActionClickListener holds this fragment and the tapped item.
 * deleteHistory takes that item and passes its refNo to the view model. Navigation events arrive
 * through EventObserver. When featureEnabled becomes false, a notice taken from the current
 * withdrawal info is shown.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment

import com.gallatia.mobile.ui.cashdeposit.ConfirmActionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.FragmentCashWithdrawalBinding
import com.gallatia.mobile.ui.cashwithdraw.adapter.WithdrawalHistoryItemListAdapter
import com.gallatia.mobile.ui.cashwithdraw.data.WithdrawalHistoryItem
import com.gallatia.mobile.utils.DialogUtils
import com.gallatia.mobile.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * 現金提款
 */
@AndroidEntryPoint
class CashWithdrawalFragment : Hilt_CashWithdrawalFragment() {

    internal val viewModel: CashWithdrawalViewModel by viewModels()
    internal lateinit var binding: FragmentCashWithdrawalBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCashWithdrawalBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        binding.ivIcon.setOnClickListener { findNavController().popBackStack() }
        binding.rvList.apply {
            adapter = WithdrawalHistoryItemListAdapter(
                object : WithdrawalHistoryItemListAdapter.Callback {
                    override fun onItemClick(item: WithdrawalHistoryItem.Item) {
                        // The confirm dialog is opened on childFragmentManager, so it is owned by
                        // this fragment and not by the activity.
                        DialogUtils.showConfirmCancel(
                            childFragmentManager,
                            title = context.getString(R.string.deposit_cancel),
                            listener = ConfirmActionClickListener(this@CashWithdrawalFragment, 2, item)
                        )
                    }
                }
            )
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view never ends up with two observers.
        viewModel.navigationEventSource.observe(
            viewLifecycleOwner,
            EventObserver { navigator ->
                when (navigator) {
                    is CashWithdrawalViewModel.Navigator.ToAddNewBankActivity -> {
                        findNavController().navigate(R.id.action_cashWithdrawalFragment_to_registerNewBankFragment)
                    }
                    is CashWithdrawalViewModel.Navigator.ShowToast -> {
                        Toast.makeText(requireContext(), navigator.str, Toast.LENGTH_LONG)
                            .show()
                    }
                    is CashWithdrawalViewModel.Navigator.ShowAlertDialog -> {
                        DialogUtils.show(
                            childFragmentManager,
                            message = navigator.str
                        )
                    }
                    is CashWithdrawalViewModel.Navigator.ShowRegisterNewBankDialog -> {
                        // The OK button shows the register label, and the dialog's clicks go to
                        // CashWithdrawDialogClickListener, which is given this fragment.
                        DialogUtils.showConfirmCancel(
                            childFragmentManager,
                            message = getString(R.string.withdraw_empty_bank),
                            okText = R.string.common_register,
                            listener = CashWithdrawDialogClickListener(this@CashWithdrawalFragment)
                        )
                    }
                }
            }
        )

        // Only a false value shows the notice, and true does nothing. If cashWithdrawalInfo has no
        // value yet, the message falls back to an empty string.
        viewModel.featureEnabled.observe(viewLifecycleOwner) { enabled ->
            if (!enabled) {
                DialogUtils.show(
                    childFragmentManager,
                    title = getString(R.string.common_system_message),
                    message = viewModel.cashWithdrawalInfo.value?.featureNotice ?: ""
                )
            }
        }

        return binding.root
    }


    /** Cancels a withdrawal from the history, once confirmed. */
    fun deleteHistory(item: WithdrawalHistoryItem.Item) {
        // Only the record's refNo is passed on, and the rest of the history item is not used.
        viewModel.deleteHistory(item.value.refNo)
    }
}
