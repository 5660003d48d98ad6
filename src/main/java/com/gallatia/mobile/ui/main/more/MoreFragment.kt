/*
 * Shows the "More" tab as a list of entries and turns each tap into a screen launch, a
 * bottom-navigation switch, a logout or a change to view-model state. Taps arrive from
 * MoreItemAdapter through a callback, and most account entries first pass the companion's login
 * check, which starts the FIDO login screen and returns false when nobody is logged in. Dialog
 * flows run through the view model instead: handlers post Navigator events into
 * viewModel.navigation, and the observer set up in onCreateView turns each event into a dialog, a
 * toast or a further request. Biometric binding goes from the confirm-terms dialog to initOTP,
 * whose result is fed into navigation, and from the SMS dialog to registerFIDO. An options menu
 * adds developer actions, such as a test push request and sharing the day's log file.
 */
package com.gallatia.mobile.ui.main.more

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallatia.mobile.BaiduPushNotificationReceiver
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.model.request.TestPushAuth
import com.gallatia.mobile.databinding.FragmentMoreBinding
import com.gallatia.mobile.ui.cashdeposit.CashDepositActivity
import com.gallatia.mobile.ui.cashwithdraw.CashWithdrawalActivity
import com.gallatia.mobile.ui.contactus.ContactUsActivity
import com.gallatia.mobile.ui.debug.BiometricUserConsentUI
import com.gallatia.mobile.ui.debug.DebugDialogActivity
import com.gallatia.mobile.ui.debug.DebugSignalRActivity
import com.gallatia.mobile.ui.inappweb.InAppWebActivity
import com.gallatia.mobile.ui.inbox_message.InboxMessageActivity
import com.gallatia.mobile.ui.login.ResetPasswordActivity
import com.gallatia.mobile.ui.login_fido.FidoLoginActivity
import com.gallatia.mobile.ui.login_fido.fragment.ConfirmTncBiometricAuthDialogFragment
import com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogFragment
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.more.adapter.MoreItemAdapter
import com.gallatia.mobile.ui.main.more.data.MoreViewItem
import com.gallatia.mobile.ui.main.more.view.MoreDividerItemDecoration
import com.gallatia.mobile.ui.order.OrderActivity
import com.gallatia.mobile.ui.orderList.OrderListActivity
import com.gallatia.mobile.ui.setting.SettingsActivity
import com.gallatia.mobile.ui.statement.StatementActivity
import com.gallatia.mobile.utils.DialogUtils
import com.gallatia.mobile.utils.Event
import com.gallatia.mobile.utils.EventObserver
import com.gallatia.mobile.utils.LocalNotificationUtils
import com.gallatia.mobile.utils.SystemUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt injects restApiService into instances the fragment framework creates, so that field can be
 * used only after the fragment is attached.
 */
@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment() {

    /**
     * Kept in the companion as a plain function that takes the fragment, so every click branch
     * shares one login gate.
     */
    companion object {

        // Opens the FIDO login screen when the user is not logged in
        fun ensureFidoLogin(fragment: MoreFragment): Boolean {
            // Callers run their action only on true. After a successful login the tapped action is
            // not repeated, so the user has to tap the entry again.
            val isLoggedIn = fragment.viewModel.userRepository.isLoggedIn()
            if (!isLoggedIn) {
                val intent = Intent(fragment.context, FidoLoginActivity::class.java)
                fragment.startActivity(intent)
            }
            return isLoggedIn
        }
    }

    /**
     * Scoped to this fragment, so it survives configuration changes. It is public because the
     * companion helper reads userRepository through it.
     */
    val viewModel by viewModels<MoreViewModel>()

    @Inject
    lateinit var restApiService: RestApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here and again in onResume so that changes to biometric enrollment made outside the
        // app are seen before ToConfirmBioAuth reads this value.
        viewModel.bioAuthType = SystemUtils.getBiometricAuthType(requireContext())
        // Without this call the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Each item in this menu is handled by its id in onOptionsItemSelected.
        inflater.inflate(R.menu.more_debug_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMoreBinding.inflate(inflater, container, false)
        // Tied to the view lifecycle rather than the fragment, so LiveData bindings in the layout
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val tManager = LinearLayoutManager(requireContext())
        val t = binding.rvList.apply {
            layoutManager = tManager
            // Tells RecyclerView that adapter changes never resize the list itself, which lets it
            // skip a layout pass.
            setHasFixedSize(true)
        }
        t.adapter = MoreItemAdapter(object : MoreItemAdapter.Callback {
            // The boolean carries a toggle state. Only DEVICE_MANAGER_EXPAND and BIOMETRIC_SWITCH
            // read it, and every other action ignores it.
            override fun onActionClicked(action: MoreViewItem.Action, boolean: Boolean) {

                when (action) {
                    MoreViewItem.Action.ACCOUNT_STATEMENT ->
                        if (ensureFidoLogin(this@MoreFragment)) {
                            startActivity(Intent(requireContext(), StatementActivity::class.java))
                        }
                    MoreViewItem.Action.ACCOUNT_DEPOSIT ->
                        if (ensureFidoLogin(this@MoreFragment)) {
                            startActivity(Intent(t.context, CashDepositActivity::class.java))
                        }
                    MoreViewItem.Action.ACCOUNT_WITHDRAWAL ->
                        if (ensureFidoLogin(this@MoreFragment)) {
                            startActivity(Intent(t.context, CashWithdrawalActivity::class.java))
                        }
                    MoreViewItem.Action.INBOX_MESSAGE ->
                        if (ensureFidoLogin(this@MoreFragment)) {
                            startActivity(Intent(t.context, InboxMessageActivity::class.java))
                        }
                    MoreViewItem.Action.VIEW_ORDER ->
                        if (ensureFidoLogin(this@MoreFragment)) {
                            val intent = Intent(requireContext(), OrderListActivity::class.java)
                            // Tab index 0 selects the first tab of the order list.
                            intent.putExtra("KEY_SELECTED_TAB_POSITION", 0)
                            startActivity(intent)
                        }
                    // Needs no login, because it only stores whether the device-manager section is
                    // expanded.
                    MoreViewItem.Action.DEVICE_MANAGER_EXPAND -> viewModel.biometricOpen.value = boolean
                    MoreViewItem.Action.ACCOUNT_RESET_PASSWORD -> {
                        if (ensureFidoLogin(this@MoreFragment)) {
                            // Safe cast: if the host is not MainActivity, nothing opens. The
                            // activity's launcher is used so the result of the reset screen goes
                            // back to the activity.
                            val activity = getActivity() as? MainActivity
                            if (activity != null) {
                                activity.fourthResultLauncher.launch(Intent(requireContext(), ResetPasswordActivity::class.java))
                            }
                        }
                    }
                    MoreViewItem.Action.TRADE_IPO -> {
                        if (ensureFidoLogin(this@MoreFragment)) {
                            val intent = Intent(requireContext(), InAppWebActivity::class.java)
                            // The page opens in the in-app browser, with IS_CLOSE_IMMEDIATELY
                            // passed as true.
                            intent.putExtra("KEY_URL", "https://go.broker.example/eipo/eipo_listing.html")
                            intent.putExtra("IS_CLOSE_IMMEDIATELY", true)
                            startActivity(intent)
                        }
                    }
                    // Settings and Contact Us open without the login gate.
                    MoreViewItem.Action.SETTING -> startActivity(Intent(t.context, SettingsActivity::class.java))
                    MoreViewItem.Action.LOGOUT -> {
                        // Only the repository is told to log out. This branch changes no screen.
                        viewModel.userRepository.logout()
                    }
                    // Reuses the gate only for its side effect and ignores the result, so a user
                    // who is already logged in sees nothing happen.
                    MoreViewItem.Action.LOGIN -> ensureFidoLogin(this@MoreFragment)
                    MoreViewItem.Action.VIEW_STOCK -> {
                        // Selecting the bottom-navigation item switches tabs the same way a tap on
                        // it would. The hard cast throws if the host is not MainActivity.
                        val activity = activity as MainActivity
                        activity.binding.bottomNavigationView.selectedItemId = R.id.navigation_stock_quote
                    }
                    MoreViewItem.Action.ACCOUNT_PORTFOLIO ->
                        if (ensureFidoLogin(this@MoreFragment)) {
                            val activity = activity as MainActivity
                            activity.binding.bottomNavigationView.selectedItemId = R.id.navigation_account
                        }
                    MoreViewItem.Action.TRADE_ORDER ->
                        if (ensureFidoLogin(this@MoreFragment)) {
                            val activity = getActivity()
                            if (activity is MainActivity) {
                                // The launcher can be null, and then no order screen opens. When
                                // it is set, the order screen starts with KEY_IS_BUY set to true.
                                val nav2Buy = activity.secondResultLauncher
                                if (nav2Buy != null) {
                                    val intent = Intent(requireContext(), OrderActivity::class.java)
                                    intent.putExtra("KEY_IS_BUY", true)
                                    nav2Buy.launch(intent)
                                }
                            }
                        }
                    MoreViewItem.Action.BIOMETRIC_SWITCH -> {
                        // Turning the switch on starts the binding flow, and turning it off asks
                        // for confirmation first. The switch's visual state is not reverted here
                        // if the user cancels.
                        if (boolean) {
                            viewModel.navigation.value = Event(MoreViewModel.Navigator.ToConfirmBioAuth)
                        } else {
                            viewModel.navigation.value =
                                Event(MoreViewModel.Navigator.DialogStopBioAuth())
                        }
                    }
                    MoreViewItem.Action.CONTACT_US ->
                        startActivity(Intent(requireContext(), ContactUsActivity::class.java))
                    else -> {
                    }
                }

            }

            override fun onDeviceClicked(device: MoreViewItem.DeviceManagerDevice) {
                // The current device and other registered devices get different title and message
                // strings, while the same deviceInfo is passed to the delete listener.
                val d = device.deviceInfo
                viewModel.navigation.value = Event(
                    MoreViewModel.Navigator.DialogDeleteDevice(
                        title = if (d.isCurrent) R.string.revoke_current_device_title else R.string.revoke_registered_device_title,
                        desc = if (d.isCurrent) R.string.revoke_current_device_msg else R.string.revoke_registered_device_msg,
                        deviceInfo = d))
            }
        })
        // The divider decoration uses the RecyclerView's context, which is the same context used
        // for several Intents above.
        val context = t.context
        val dividerItemDecoration = MoreDividerItemDecoration(context)
        t.addItemDecoration(dividerItemDecoration)

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed,
        // and a new one is added each time onCreateView runs.
        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is MoreViewModel.Navigator.ToOTP -> {
                    // These bundle keys must match the ones SmsVerifyDialogFragment reads. The
                    // masked phone number is put in the bundle, not the full one.
                    val data =  it.info
                    val arguments: Bundle = bundleOf(
                        "_otp_type_" to it.type,
                        "_phone_" to data.getMaskedMobilePhone(),
                        "_duration_" to data.oTPDuration,
                        "_token_" to (it.token),
                        "_opt_session_token_" to data.oTPSessionToken
                    )
                    // The lambda runs the FIDO registration once the SMS step hands control back.
                    // It uses the same token and OTP session token that went into the bundle.
                    SmsVerifyDialogFragment(true) {
                        val bioAuthType = it.bioAuthType
                        // Null when the fragment is no longer attached to an activity. In that
                        // case registerFIDO receives no consent UI.
                        val biometricAuthUI = activity?.let { activity ->
                            BiometricUserConsentUI(activity) }

                        val data =  it.info
                        viewModel.userRepository.registerFIDO(
                            token = it.token,
                            otpSessionToken = data.oTPSessionToken ?: "",
                            type = bioAuthType,
                            biometricUserConsentUI = biometricAuthUI,
                            callback = viewModel.registerBioAuthObserver()

                        )
                    }.apply {
                        // Arguments are attached before show so the dialog can read them when it
                        // is created.
                        this.arguments = arguments
                    }.show(childFragmentManager, "SmsVerifyDialogFragment")
                }
                is MoreViewModel.Navigator.DialogDeleteDevice -> {
                    // Uses the device icon. The listener receives the whole event, so it knows
                    // which deviceInfo to remove.
                    DialogUtils.showConfirmCancel(childFragmentManager,
                        getString(it.title), getString(it.desc), drawable = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.icon_binded_device_svg,
                            null),
                    cancelable = true,
                    okText = R.string.common_yes,
                    cancelText = R.string.common_no,
                    // Runs only on the positive button, and removes the device.
                    listener = DeleteDeviceClickListener(this@MoreFragment, it))
                }
                is MoreViewModel.Navigator.DialogStopBioAuth -> {
                    // Same yes/no dialog as for device removal, but with the biometric icon and a
                    // listener that turns biometric login off.
                    DialogUtils.showConfirmCancel(childFragmentManager,
                        getString(it.title), getString(it.desc), drawable = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.icon_biometric_svg,
                            null),
                        cancelable = true,
                        okText = R.string.common_yes,
                        cancelText = R.string.common_no,
                        //stop bio auth
                        listener = DeleteBioAuthClickListener(this@MoreFragment))
                }
                is MoreViewModel.Navigator.ToConfirmBioAuth -> {
                    // This is the value refreshed in onCreate and onResume. It is copied into the
                    // terms dialog's bundle below.
                    val bioAuthType = viewModel.bioAuthType

                    // The profile id travels in the bundle under the "_token_" key.
                    val token = viewModel.userRepository.getProfileId()

                    val arguments: Bundle =
                        bundleOf("_type_" to bioAuthType,
                            "_token_" to token,
                        )

                    // The lambda reads bioAuthType again when it runs, so it uses the value
                    // current at that moment, not the one bundled earlier.
                    ConfirmTncBiometricAuthDialogFragment(true) {
                        val bioAuthType = viewModel.bioAuthType

                        // A null type means no usable biometric method was detected, so an Error
                        // event is posted and no OTP is requested.
                        if (bioAuthType == null) {
                            viewModel.navigation.value =
                                Event(MoreViewModel.Navigator.Error(resId = R.string.biometric_auth_error_5))
                        } else {
                            // initOTP returns observable data. Adding it as a source makes
                            // navigation (a MediatorLiveData) react to the OTP result through
                            // initOTPObserver.
                            val data =
                                viewModel.userRepository.initOTP(viewModel.userRepository.bearerToken)
                            viewModel.navigation.addSource(
                                data,
                                viewModel.initOTPObserver(data = data, type = bioAuthType)
                            )
                        }
                    }.apply {
                        this.arguments = arguments
                    }
                        .show(childFragmentManager,
                            "ConfirmTncBiometricAuthDialogFragment")
                }
                is MoreViewModel.Navigator.BindBioAuthSuccess -> {
                    // Shown only when a BindBioAuthSuccess event arrives. The user can dismiss it.
                    DialogUtils.show(
                        childFragmentManager,
                        getString(R.string.binding_biometric_succes_title),
                        getString(R.string.binding_biometric_succes_msg),
                        drawable = ContextCompat.getDrawable(requireContext(),
                            R.drawable.icon_biometric_svg),
                        cancelable = true)
                }
                is MoreViewModel.Navigator.Error -> {
                    // The message comes from the string resource first, then from the raw string,
                    // and falls back to "Error" when neither is set.
                    val msg = it.resId?.let { getString(it) } ?: it.str ?: "Error"
                    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                }
            }
        })

        return binding.root
    }

    /**
     * Returns true for every item id, including ones not listed here, so no item is passed on to
     * other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.debugDialog -> {
                startActivity(Intent(requireContext(),
                    DebugDialogActivity::class.java))
            }
            R.id.debugClear -> {
                startActivity(Intent(requireContext(),
                    DebugSignalRActivity::class.java))
            }
            // Posts a local notification with fixed text and an empty data map.
            R.id.debugNotification -> {
                LocalNotificationUtils.showNotification(requireContext(),
                    title = "Title",
                    message = "Body!",
                    dataMap = hashMapOf())
            }
            R.id.debugWebView -> {
                // Opens the in-app browser on a fixed page. Unlike TRADE_IPO, it passes no close
                // flag.
                val webIntent = Intent(requireContext(), InAppWebActivity::class.java)
                webIntent.putExtra("KEY_URL",
                    "https://mobile01.broker.example/eipo/eipo_application.html")
                startActivity(webIntent)
            }
            R.id.debugPushAuth -> {
                // 后台执行耗时操作
                viewModel.viewModelScope.launch {
                    val ret: String?
                    ret = withContext(Dispatchers.Default) {
                        //执行在后台线程的任务
                        try {
                            val lang = viewModel.userRepository.getLanguage()
                            // Uses the first stored push token, or an empty string when there is
                            // none.
                            val token = viewModel.appSettingRepository.pushTokens.getOrNull(0) ?: ""
                            val id = viewModel.appSettingRepository.deviceId
                            val model = viewModel.appSettingRepository.deviceInfo.value?.data ?: ""
                            val info = TestPushAuth.DeviceInfo(deviceARN = token, deviceUUID = id)
                            val deviceInfo = arrayListOf(info)
                            val ip = SystemUtils.getLocalIpAddress()
                            val request = TestPushAuth(
                                accountID = viewModel.userRepository.userName,
                                iPAddress = ip,
                                deviceInfoList = deviceInfo
                            )
                            // The service's reply becomes ret. Any Throwable thrown while building
                            // or sending the request is logged, and ret becomes null.
                            restApiService.notifyPushAuth(lang, request)
                        } catch (e: Throwable) {
                            Timber.e(e)
                            null
                        }
                    }
                    //在主线程执行操作
                    withContext(Dispatchers.Main) {
                        Timber.d(ret)
                        // If the fragment has been detached by the time the reply arrives, the
                        // toast is skipped.
                        val ctx = context ?: return@withContext
                        Toast.makeText(ctx,
                            ret ?: "",
                            Toast.LENGTH_LONG).show()
                    }
                }
            }
            R.id.debugBaiduPush -> {
                // The application context is used, so the receiver holds no reference to this
                // activity.
                BaiduPushNotificationReceiver.triggerDebugPush(requireActivity().applicationContext)
            }
            R.id.debugShareLog -> {
                // The folder is "Log" under the app-specific external files directory.
                val folder = requireContext().getExternalFilesDir("Log")!!
                val adf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val calendar = System.currentTimeMillis()
                // The name is the current date in yyyy-MM-dd form plus ".txt". The US locale keeps
                // the digits ASCII on every device locale.
                val fileName = adf.format(calendar) + ".txt"
                val file = File(folder, fileName)

                // The authority must match the FileProvider declared for this package.
                // getUriForFile throws IllegalArgumentException if the file lies outside the
                // provider's configured paths. Whether the file exists is not checked.
                val apkUri = FileProvider.getUriForFile(requireActivity(),
                    requireActivity().packageName + ".fileprovider",
                    file)
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, apkUri)
                intent.type = "text/*"
                val chooseIntent = Intent.createChooser(intent, "Share Log File")
                val resInfoList =
                    requireActivity().packageManager.queryIntentActivities(chooseIntent, PackageManager.MATCH_DEFAULT_ONLY)
                // Each package returned by the query for the chooser intent is granted read and
                // write access to the shared URI.
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    requireActivity().grantUriPermission(packageName,
                        apkUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(chooseIntent)
            }
        }
        // Reporting every selection as handled also covers ids this fragment does not know.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, for example after the user returns from system settings, so the
        // next ToConfirmBioAuth sees the current type.
        viewModel.bioAuthType = SystemUtils.getBiometricAuthType(requireContext())
    }
}
