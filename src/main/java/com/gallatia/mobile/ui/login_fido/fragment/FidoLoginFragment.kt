/*
 * Builds the FIDO login screen and turns the view model's one-shot navigation events into screen
 * changes, dialogs, toasts and activity launches. onCreateView inflates the data-bound layout and
 * sets up an account dropdown balloon whose adapter follows the view model's account list and
 * reports selections back to it. It also wires focus hops between the input fields and a
 * hold-to-reveal toggle on the username field. Helper listener classes get this fragment and an
 * integer mode, so one listener type can tell apart the dialog or button it serves. The biometric
 * type is read when the view is created and again on every resume.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.FidoLoginFragmentBinding
import com.gallatia.mobile.ui.base.dialog.CheckboxDialog
import com.gallatia.mobile.ui.base.view.HoldImageView
import com.gallatia.mobile.ui.debug.BiometricUserConsentUI
import com.gallatia.mobile.ui.inappweb.InAppWebActivity
import com.gallatia.mobile.ui.login.ResetPasswordActivity
import com.gallatia.mobile.ui.login_fido.view.DropdownUserListBalloonFactory
import com.gallatia.mobile.ui.login_fido.view.LoginAccountSpinnerAdapter
import com.gallatia.mobile.utils.DialogUtils
import com.gallatia.mobile.utils.Event
import com.gallatia.mobile.utils.EventObserver
import com.gallatia.mobile.utils.SystemUtils
import com.gallatia.mobile.utils.ext.setHtmlWithClickableLinks
import com.skydoves.balloon.Balloon

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FidoLoginFragment : Hilt_FidoLoginFragment() {

    companion object {
        /**
         * Passed as the starting state to the logo's close-or-reset click listener in
         * onCreateView.
         */
        const val DEFAULT_STATE = 0

    }

    /**
     * Scoped to this fragment and created lazily on first access. It is internal, so the helper
     * listener classes can reach it.
     */
    internal val viewModel: FidoLoginViewModel by viewModels()
    /**
     * Assigned at the start of onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FidoLoginFragmentBinding
    /**
     * A new balloon is built on each onCreateView and tied to viewLifecycleOwner, so it follows
     * the view rather than the fragment.
     */
    internal lateinit var dropdownUserBalloon: Balloon

    /**
     * Registered in a field initializer because registration has to happen before the fragment
     * reaches CREATED. The result of the ResetPasswordActivity launched by the LoginResetPassword
     * event goes to ResetPasswordResultListener.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ResetPasswordResultListener(this)
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fido_login_fragment, container, false)
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update, and stop updating, with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // Must run before any BioAuthStart or ToConfirmBioAuth event uses bioAuthType. onResume
        // reads it again.
        viewModel.bioAuthType = SystemUtils.getBiometricAuthType(requireContext())

        dropdownUserBalloon =
            DropdownUserListBalloonFactory().create(requireContext(), viewLifecycleOwner)

        // The terms text is formatted with the host name. A tapped link opens in a custom tab only
        // while the fragment is attached to an activity.
        binding.errorView.setHtmlWithClickableLinks(
            getString(
                R.string.login_tnc, "portal.example"
            )
        ) { url ->
            activity?.let {
                InAppWebActivity.openInCustomTab(it, url)
            }
        }

        binding.logoView.setOnClickListener(FidoCloseOrResetClickListener(DEFAULT_STATE, this))
        // Bitwise OR adds the underline flag and keeps any paint flags already set.
        binding.subtitleView.paintFlags =
            binding.subtitleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Every delegate callback dismisses the balloon first, then only updates view model state.
        // The adapter changes no data itself.
        val adapter =
            LoginAccountSpinnerAdapter(resources, object : LoginAccountSpinnerAdapter.CustomViewHolder.Delegate {
                override fun onAddAccountClick() {
                    dropdownUserBalloon.dismiss()
                    // Setting this flag is the only effect of the add-account row.
                    viewModel.isDropDownVisible.value = true
                }

                override fun onAccountSelected(account: String) {
                    dropdownUserBalloon.dismiss()
                    viewModel.selectedAccount.value = account
                }

                // Removal is not done here. It becomes a ToConfirmRemoveHistory event, which shows
                // a confirm dialog whose listener runs in mode 0.
                override fun onAccountRemoved(accountId: String) {
                    dropdownUserBalloon.dismiss()
                    if (accountId != null) {
                        viewModel.navigatorEvents.value =
                            Event(FidoLoginViewModel.Navigator.ToConfirmRemoveHistory(accountId))
                    }
                }
            })

        // Each emission replaces the whole adapter list and redraws every row. An empty list
        // leaves the dropdown empty. The observer fires only once the view lifecycle is started,
        // which is after the adapter is attached to the RecyclerView below.
        viewModel.accountList.observe(viewLifecycleOwner) { list ->
            adapter.accounts.apply {
                clear()
                addAll(list)
            }
            adapter.notifyDataSetChanged()
            dropdownUserBalloon.getContentView()
        }

        // A character typed after the sixth one moves focus to the second field
        binding.passwordInput.doOnTextChanged { characters, start, before, count ->
            if (start == 6 && count == 1) {
                // start == 6 with count == 1 means a single character was inserted at index 6. A
                // paste of several characters (count > 1) or a deletion (count 0) leaves focus
                // where it is.
                binding.pinInput.requestFocus()
            }
        }

        // A character typed after the third one moves focus to the next field
        binding.pinInput.doOnTextChanged { characters, start, before, count ->
            if (start == 3 && count == 1) {
                // The same check one field on: a single character inserted at index 3 moves focus
                // on, while a paste or deletion does not.
                binding.usernameInput.requestFocus()
            }
        }

        // The keyboard action on the username field is handled by FidoLoginEditorActionListener,
        // which gets the fragment.
        binding.usernameInput.setOnEditorActionListener(
            FidoLoginEditorActionListener(
                this
            )
        )

        // The list view lives inside the balloon's content view, not in the fragment layout, so it
        // is looked up from the balloon.
        val dropdownRecyclerView =
            dropdownUserBalloon.getContentView().findViewById<RecyclerView>(R.id.list_recyclerView)
        dropdownRecyclerView.adapter = adapter
        // The listener gets both the fragment and the adapter, so it can show the dropdown with
        // the current account rows.
        binding.descriptionView.setOnClickListener(
            AccountDropdownClickListener(
                this,
                adapter
            )
        )

        // Each Navigator subtype maps to exactly one reaction. Dialogs use childFragmentManager,
        // so they belong to this fragment.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is FidoLoginViewModel.Navigator.ToForgotPassword -> findNavController().navigate(
                    R.id.action_fidoLoginFragment_to_forgetPasswordFragment
                )

                is FidoLoginViewModel.Navigator.ToOTP -> findNavController().navigate(
                    R.id.action_fidoLoginFragment_to_smsVerifyFragment, bundleOf(
                        "_otp_type_" to it.otpType,
                        "_phone_" to it.info.getMaskedMobilePhone(),
                        "_duration_" to it.info.oTPDuration,
                        "_token_" to it.token,
                        "_opt_session_token_" to it.info.oTPSessionToken
                    )
                )

                is FidoLoginViewModel.Navigator.ToResetPassword -> {
                    // Only the OTP session token is handed on to the reset password destination.
                    findNavController().navigate(
                        R.id.action_fidoLoginFragment_to_resetPasswordFragment, bundleOf(
                            "_OTP_SESSION_TOKEN_" to it.otpSessionToken,
                        )
                    )
                }

                is FidoLoginViewModel.Navigator.ToResetSuccess -> {
                    // Unlike the other success dialogs, this one passes no listener, so dismissing
                    // it triggers nothing further.
                    DialogUtils.show(
                        childFragmentManager,
                        getString(R.string.reset_password_success_title),
                        getString(R.string.reset_password_success_msg),
                        ResourcesCompat.getDrawable(resources, R.drawable.icon_password_svg, null),
                        true,
                        R.string.common_confirm,
                    )
                }

                is FidoLoginViewModel.Navigator.DialogBindDevicePasswordSuccess -> DialogUtils.show(
                    childFragmentManager,
                    getString(R.string.binding_success_title),
                    resources.getString(R.string.binding_success_msg, it.accountId, it.mobileName),
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.icon_binded_device_svg,
                        null
                    ),
                    false,
                    listener = DialogDismissClickListener(this, 0)
                )

                is FidoLoginViewModel.Navigator.ToConfirmBioAuth -> findNavController().navigate(
                    R.id.action_fidoLoginFragment_to_confirmTncBiometricAuthDialogFragment,
                    bundleOf(
                        "_type_" to viewModel.bioAuthType,
                        "_token_" to it.token,
                        "_otp_session_token_" to it.otpSessionToken,
                    )
                )

                is FidoLoginViewModel.Navigator.ToConfirmRemoveHistory -> {
                    // Confirming passes the same Navigator, with its account id, back through
                    // NavigatorDialogClickListener in mode 0.
                    DialogUtils.showConfirmCancel(
                        manager = childFragmentManager,
                        title = getString(R.string.delete_login_history_title),
                        message = getString(R.string.delete_login_history_msg),
                        drawable = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.icon_account_record_svg,
                            null
                        ),
                        listener = NavigatorDialogClickListener(
                            fragment = this,
                            navigator = it,
                            mode = 0
                        )
                    )
                }

                is FidoLoginViewModel.Navigator.ToBioAuthSetup -> findNavController().navigate(
                    R.id.action_fidoLoginFragment_to_fidoBioRegisterSetup, bundleOf(
                        "_type_" to it.type,
                        "_account_id_" to it.accountId,
                    )
                )

                is FidoLoginViewModel.Navigator.ShowToast -> {
                    // Shows the event's text for the short toast duration.
                    Toast.makeText(requireContext(), it.str, Toast.LENGTH_SHORT)
                        .show()
                }

                is FidoLoginViewModel.Navigator.BioAuthStart -> {
                    // The consent UI is built from the host activity. If the fragment is detached,
                    // authWithBiometric receives null.
                    viewModel.authWithBiometric(activity?.let {
                        BiometricUserConsentUI(it)
                    })
                }

                is FidoLoginViewModel.Navigator.Finish -> {
                    // Ends the host activity with RESULT_OK and hands back its own launching
                    // intent as the result data.
                    activity?.setResult(Activity.RESULT_OK, activity?.getIntent())
                    activity?.finish()
                }

                is FidoLoginViewModel.Navigator.LoginResetPassword -> {
                    // The result comes back through loginLauncher.
                    loginLauncher.launch(Intent(requireContext(), ResetPasswordActivity::class.java))
                }

                is FidoLoginViewModel.Navigator.LoginSuccessButErrorDialog -> DialogUtils.show(
                    childFragmentManager,
                    it.title,
                    it.desc,
                    null,
                    false,
                    listener = DialogDismissClickListener(this, 1)
                )

                is FidoLoginViewModel.Navigator.BindBioAuthSuccess -> DialogUtils.show(
                    childFragmentManager,
                    getString(R.string.binding_biometric_succes_title),
                    getString(R.string.binding_biometric_succes_msg),
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.icon_biometric_svg
                    ),
                    false,
                    listener = DialogDismissClickListener(this, 2)
                )

                is FidoLoginViewModel.Navigator.DialogOpenWebView -> {
                    // The web page opens first. Both follow-up tasks are posted to the main looper
                    // with the same 2000 ms delay, so they run in posting order: the inbox status
                    // update, then OpenWebViewRunnable.
                    val intent = Intent(requireContext(), InAppWebActivity::class.java)
                    intent.putExtra("KEY_URL", it.actionInfo.clientParticipationURL)
                    startActivity(intent)
                    Handler(Looper.getMainLooper()).postDelayed({
                        viewModel.sendUpdateInboxStatus(
                            it.actionInfo.clientInboxKey,
                            it.actionInfo.isInboxUnread
                        )
                    }, 2000)
                    // The chain then goes on with the next prompt (or the user info fetch).
                    Handler(Looper.getMainLooper()).postDelayed(OpenWebViewRunnable(this, it), 2000)
                }

                is FidoLoginViewModel.Navigator.DialogActionInfo -> {
                    // actionType picks the dialog style. A null actionMessage becomes an empty
                    // message in both branches.
                    val actionInfo = it.actionInfo
                    when (actionInfo.actionType) {
                        "LoginMessage" -> {
                            // NavigatorDialogClickListener modes: 1 for the close button, 2 for
                            // cancel.
                            val dialog = CheckboxDialog(
                                title = actionInfo.campaignName,
                                message = actionInfo.actionMessage ?: "",
                                positiveButtonTextRes = R.string.common_close,
                                positiveListener = NavigatorDialogClickListener(
                                    fragment = this,
                                    navigator = it,
                                    mode = 1
                                ),
                                cancelListener = NavigatorDialogClickListener(
                                    fragment = this,
                                    navigator = it,
                                    mode = 2
                                )
                            )
                            // The tag includes the current time in milliseconds, so each shown
                            // dialog gets its own tag.
                            dialog.show(
                                childFragmentManager,
                                "CheckBox-${System.currentTimeMillis()}"
                            )
                            // The message is marked read only if it is still unread, so a message
                            // already read sends no second request.
                            if (actionInfo.isInboxUnread) {
                                viewModel.readLoginMessage(actionInfo)
                            }
                        }

                        else -> {
                            // The confirm listener relies on the listener's default mode, and
                            // cancel uses mode 4. Mode 4 is the only value that tells this cancel
                            // apart from the other dialog paths.
                            DialogUtils.showConfirmCancel(
                                manager = childFragmentManager,
                                title = actionInfo.campaignName,
                                message = actionInfo.actionMessage ?: "",
                                listener = NavigatorDialogClickListener(
                                    fragment = this,
                                    navigator = it
                                ),
                                cancelListener = NavigatorDialogClickListener(
                                    fragment = this,
                                    navigator = it,
                                    mode = 4
                                )
                            )
                        }
                    }

                }

                is FidoLoginViewModel.Navigator.FetchUserInfo -> {

                    // The next Navigator is passed along so the view model can continue the chain
                    // once user info is fetched.
                    viewModel.requestUserInfo(it.nextNavigator)
                }


            }
        })


        // The anonymous listener keeps the last captured selection in its own two fields.
        binding.helpIcon.setOnHoldTouchListener(object : HoldImageView.OnHoldTouchListener {

            var selectionStart: Int = 0
            var selectionEnd: Int = 0

            override fun onHoldStateChanged(isPasswordVisible: Boolean) {

                // The selection is captured before the transformation changes and reapplied right
                // after it, so the cursor or selected range stays the same after the switch.
                selectionStart = binding.usernameInput.selectionStart
                selectionEnd = binding.usernameInput.selectionEnd
                // Toggle password visibility
                val transformationMethod: PasswordTransformationMethod? =
                    if (isPasswordVisible) null else PasswordTransformationMethod()

                // A null transformation shows plain text while held. Releasing installs a new
                // PasswordTransformationMethod, which masks the text again.
                binding.usernameInput.transformationMethod = transformationMethod

                binding.usernameInput.setSelection(selectionStart, selectionEnd)

            }
        })


        return binding.root
    }

    /**
     * Reads the biometric type again each time the fragment comes back to the foreground, so a
     * later biometric event uses the current device state.
     */
    override fun onResume() {
        super.onResume()
        viewModel.bioAuthType = SystemUtils.getBiometricAuthType(requireContext())
    }

}
