/*
 * Runs an SMS one-time-code dialog: it draws the resend countdown from the view model, starts the
 * Play services SMS retriever, and acts on the view model's navigation events. In cancel mode a
 * dismiss or success only closes the dialog, and success also runs onComplete. Otherwise it
 * navigates up and, on success, hands the token and optSessionToken to the login screen's view
 * model according to the OTP type. While the fragment is started, a sticky EventBus SMS message
 * fills the code field and presses the secondary button.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.EventBusMsg
import com.gallatia.mobile.databinding.DialogSmsVerifyBinding
import com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogViewModel.Companion.OtpType
import com.gallatia.mobile.utils.Event
import com.gallatia.mobile.utils.EventObserver
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

@AndroidEntryPoint
class SmsVerifyDialogFragment(val isCancelMode: Boolean = false, val onComplete: (() -> Unit)? = null) : Hilt_SmsVerifyDialogFragment() {

    private val viewModel : SmsVerifyDialogViewModel by viewModels()
    private lateinit var binding : DialogSmsVerifyBinding

    // View model of the login screen under the same NavHostFragment, if any
    private val parentViewModel : FidoLoginViewModel? by lazy {
        try {
            // The first child of the parent's fragment manager is taken. An empty list or a
            // missing parent throws, which is caught and gives null, so every parentViewModel call
            // below is skipped unless a FidoLoginFragment is in that slot.
            val rootFragment = requireParentFragment().childFragmentManager.fragments[0]
            if(rootFragment is FidoLoginFragment){
                rootFragment.viewModel
            }else{
                null
            }
        }catch (ex : Exception){
            null
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DialogSmsVerifyBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The value is milliseconds and is cut to whole seconds. For example, 45999 gives 45,
        // shown as the resend label plus " 45s", with the label in colorSecondaryLight and the
        // seconds in secondaryText. At zero or below, the whole label is underlined in
        // secondaryText.
        viewModel.remainingTime.observe(this.viewLifecycleOwner) {
            binding.resendView.apply {
                val text = this.resources.getString(R.string.otp_resend)
                if (it > 0) {
                    val spannableString = SpannableString("${text} ${it / 1000}s")
                    spannableString.setSpan(ForegroundColorSpan(
                        ResourcesCompat.getColor(
                            this.resources,
                            R.color.secondaryText,
                            null
                        )), text.length, spannableString.length,0
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ResourcesCompat.getColor(
                                this.resources, R.color.colorSecondaryLight, null
                            )
                        ),
                        0, text.length,0
                    )
                    this.text = spannableString
                }else{
                    val spannableString = SpannableString(this.resources.getString(R.string.otp_resend))
                    spannableString.setSpan(
                        UnderlineSpan(),
                        0,
                        this.resources.getString(R.string.otp_resend).length,
                        0
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ResourcesCompat.getColor(
                                this.resources, R.color.secondaryText, null
                            )
                        ),
                        0,
                        this.resources.getString(R.string.otp_resend).length,
                        0
                    )
                    this.text = spannableString
                }
            }

        }

        // The retriever is started each time the view is created. The returned Task is not
        // observed here.
        val client = SmsRetriever.getClient(requireContext())
        client.startSmsRetriever()
        //Make sure this line successfully call.



        viewModel.successSource.observe(this.viewLifecycleOwner, EventObserver {
            when (it) {
                is SmsVerifyDialogViewModel.Navigator.Dismiss -> {
                    // Cancel mode skips the navigation graph entirely and only dismisses.
                    if(isCancelMode){
                        Timber.d("MoreFragment: sms verify cancel")
                        closeDialog()
                    }else{
                        try {
                            // Outside a navigation graph, findNavController throws, and the catch
                            // falls back to dismissing the dialog.
                            findNavController().navigateUp()
                            // After a BindingBioAuth dialog is dismissed, the login screen is told
                            // to finish as well.
                            if (viewModel.otpType == OtpType.BindingBioAuth) {
                                parentViewModel?.navigateWithActions(
                                    Event(FidoLoginViewModel.Navigator.Finish)
                                )
                            }
                        }
                        catch (ex : java.lang.Exception){
                            closeDialog()
                        }
                    }
                }
                is SmsVerifyDialogViewModel.Navigator.OTPSuccess -> {
                    if(isCancelMode){
                        Timber.d("MoreFragment: sms verify success")
                        closeDialog()
                        onComplete?.invoke()
                    }else{
                        try {
                            findNavController().navigateUp()
                            // This runs after popping the dialog, so the parent view model acts
                            // from the login screen. Any other OTP type only navigates up.
                            when(it.type){
                                OtpType.Register -> {
                                    parentViewModel?.fidoPasswordCredentialBinding(it.token, it.optSessionToken)
                                }
                                OtpType.BindingBioAuth -> {
                                    parentViewModel?.fidoBiometricAuthBinding(null, it.token, it.optSessionToken, requireActivity())
                                }
                                // Not signed in yet: straight to the reset dialog, without the
                                // post-login prompts.
                                OtpType.ForgotPassword -> parentViewModel?.navigatorEvents?.value = Event(FidoLoginViewModel.Navigator.ToResetPassword(it.optSessionToken))
                                else -> {}
                            }
                        }catch (ex: java.lang.Exception){
                            // If navigation fails, onComplete is also invoked on this non-cancel
                            // path.
                            closeDialog()
                            onComplete?.invoke()
                        }
                    }

                }
                is SmsVerifyDialogViewModel.Navigator.ShowToast -> {
                    // inflater.context is the context captured when the view was created.
                    Toast.makeText(inflater.context, it.str, Toast.LENGTH_LONG).show()
                }
            }

        })


        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart delivers any sticky AutoFillSMS posted while the fragment was
        // stopped. Unregistering in onStop keeps events from reaching a stopped fragment.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    private fun closeDialog(){
        dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun autoFill(event: EventBusMsg.AutoFillSMS) {
        // Removing the sticky event first stops the same SMS from being delivered again at the
        // next onStart.
        EventBus.getDefault().removeStickyEvent(event)
        binding.codeInput.setText(event.sms)
        // The button's click handler runs as if it had been tapped, so the filled code is acted on
        // without user input. This requires that binding was set in onCreateView, which the
        // started state ensures.
        binding.secondaryButton.callOnClick()
    }


}
