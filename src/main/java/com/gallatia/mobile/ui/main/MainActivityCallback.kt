/*
 * Routes MainActivity's bottom-navigation tab changes and the results of the screens it launches.
 * When a tab is picked, its fragment replaces whatever the nav host container holds and the tab
 * title is pushed into the view model's titleData. When the user is logged out, the trade and
 * portfolio tabs open the login screen instead. Results are dispatched by the callbackIndex given
 * at construction. Some result branches chain into further launches through the activity's second
 * and third result launchers.
 */
package com.gallatia.mobile.ui.main

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.BaseFragment
import com.gallatia.mobile.ui.login_fido.FidoLoginActivity
import com.gallatia.mobile.ui.order.OrderActivity
import com.gallatia.mobile.ui.stockdetail.StockDetailActivity
import com.gallatia.mobile.utils.ext.parseExchangeCode
import com.google.android.material.navigation.NavigationBarView
import java.util.Locale

class MainActivityCallback(
    private val activity: MainActivity,
    // Selects which activity result this callback handles
    private val callbackIndex: Int
) : ActivityResultCallback<ActivityResult>, NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Any unrecognised item id falls back to the home fragment.
        val baseFragment: BaseFragment = when (item.itemId) {
            R.id.navigation_home -> activity.homeFragment
            R.id.navigation_stock_quote -> activity.watchListGroupFragment
            R.id.navigation_transaction -> activity.tradeFragment
            R.id.navigation_account -> activity.portfolioFragment
            R.id.navigation_more -> activity.moreFragment
            else -> activity.homeFragment
        }
        // Logged out, the trade and portfolio tabs open the login screen instead; returning false
        // keeps the current tab selected and its fragment in place.
        if (!activity.userRepository.isLoggedIn() && (item.itemId == R.id.navigation_transaction || item.itemId == R.id.navigation_account)) {
            activity.startActivity(Intent(activity, FidoLoginActivity::class.java))
            return false
        }
        val tran = activity.supportFragmentManager.beginTransaction()
        // The fragment is tagged with the tab title. commit() only schedules the swap, so the new
        // fragment is attached after this method returns.
        tran.replace(R.id.nav_host_fragment, baseFragment, item.title.toString()).commit()
        // The logo flag is true for every tab except home.
        val isDisplayLogo = item.itemId != R.id.navigation_home
        // A null title becomes empty text instead of failing.
        val title: String = item.title?.toString().orEmpty()
        activity.viewModel.titleData.value = MainActivityViewModel.TitleCombineData(
            isDisplayLogo,
            title,
            rightText = "prod".uppercase(Locale.ROOT)
        )
        // The toolbar's built-in title is blanked; the tab title reaches the screen only through
        // titleData.
        activity.binding.toolbar.title = ""
        // Returning true marks the tapped item as the selected tab.
        return true
    }

    override fun onActivityResult(result: ActivityResult) {
        when (callbackIndex) {
            // A PID comes back under "_RESPONSE_KEY_PID_". Detail takes priority over ordering. A
            // null PID, or an exchange allowing neither, does nothing.
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val pid = result.data
                        ?.getStringExtra("_RESPONSE_KEY_PID_")
                    val exChange = pid?.parseExchangeCode()
                    if (exChange?.isAllowDetail == true) {
                        val intent = Intent(activity, StockDetailActivity::class.java)
                        intent.putExtra("KEY_STOCK_PID", pid)
                        activity.startActivity(intent)
                    } else if (exChange?.isAllowOrder == true) {
                        val intent = Intent(activity, OrderActivity::class.java)
                        // The order screen opens as a buy.
                        intent.putExtra("KEY_IS_BUY", true)
                        intent.putExtra("KEY_PID", pid)
                        // The order screen is launched through secondResultLauncher, so its result
                        // is delivered to that launcher's callback.
                        activity.secondResultLauncher.launch(intent)
                    }
                }
            }

            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // The returned Intent is relaunched unchanged through the third launcher.
                    activity.thirdResultLauncher.launch(result.data)
                }
            }

            2 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // Unlike the branch above, this one launches only when the result carries
                    // data.
                    result.data?.let {
                        activity.secondResultLauncher.launch(it)
                    }
                }
            }

            3 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // This branch only confirms the password reset with a toast.
                    Toast.makeText(
                        activity,
                        R.string.login_reset_password_success,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // The safe cast turns a missing or non-Intent "result_intent" extra into null,
                    // so nothing is started.
                    val intent = result.data?.extras?.get("result_intent") as? Intent
                    intent?.let { activity.startActivity(it) }
                }
            }
        }
    }

}
