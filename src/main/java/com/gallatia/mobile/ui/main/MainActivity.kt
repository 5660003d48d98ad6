/*
 * Hosts the main screen with a bottom navigation bar, an unread-messages badge on the More tab and
 * routing for incoming deep links. onCreate sets up the binding, badge and tab listener, and shows
 * a one-off system message carried in the intent. onNewIntent swaps in the latest intent so that
 * onResume, which runs after it, sees the new link. onResume moves a logged-out user off the
 * account and transaction tabs, then handles the intent's URI once and clears it. Activity results
 * and tab selections go to MainActivityCallback objects told apart by an index.
 */
package com.gallatia.mobile.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.databinding.ActivityRevampMainBinding
import com.gallatia.mobile.ui.inbox_message.InboxMessageActivity
import com.gallatia.mobile.ui.login_fido.FidoLoginActivity
import com.gallatia.mobile.ui.main.dialog.PushAuthDialogFragment
import com.gallatia.mobile.ui.main.home.HomeFragment
import com.gallatia.mobile.ui.main.more.MoreFragment
import com.gallatia.mobile.ui.main.portfolio.PortfolioFragment
import com.gallatia.mobile.ui.main.trade.TradeFragment
import com.gallatia.mobile.ui.main.watchlist.WatchListGroupFragment
import com.gallatia.mobile.utils.DialogUtils
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    lateinit var binding: ActivityRevampMainBinding

    val homeFragment = HomeFragment()
    val moreFragment = MoreFragment()
    val portfolioFragment = PortfolioFragment()
    val tradeFragment = TradeFragment()
    val watchListGroupFragment = WatchListGroupFragment()

    val viewModel by viewModels<MainActivityViewModel>()

    /**
     * Launchers must be registered while the activity is being built, before it starts; each
     * passes this activity and its own index, 0 to 4, to MainActivityCallback.
     */
    val firstResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),MainActivityCallback(this,0))
    val secondResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),MainActivityCallback(this,1))
    val thirdResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),MainActivityCallback(this,2))
    val fourthResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),MainActivityCallback(this,3))

    // Use in app link to inbox message if not login
    val loginResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),MainActivityCallback(this,4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRevampMainBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // Inject nav more badge inside bottom nav view
        val navMoreView = binding.bottomNavigationView.findViewById<BottomNavigationItemView>(R.id.navigation_more)
        // With attachToRoot true, inflate returns the nav item view rather than the badge layout,
        // so the badge is looked up inside that item.
        val badgeView = LayoutInflater.from(this).inflate(R.layout.notification_badge, navMoreView, true)
        val notificationBadge = badgeView.findViewById<View>(R.id.notifications_badge)
        // This is observed with the activity as owner, so updates stop when it is destroyed; any
        // positive unread count shows the badge and zero hides it.
        userRepository.unreadCountData.observe(this) { count ->
            if (count!! > 0) {
                notificationBadge.visibility = View.VISIBLE
            } else {
                notificationBadge.visibility = View.GONE
            }
        }
        binding.bottomNavigationView.setOnItemSelectedListener(MainActivityCallback(this, 5))
        // Home is the first tab shown; after recreation the fragment manager restores the last one.
        if (savedInstanceState == null) {
            binding.bottomNavigationView.selectedItemId = R.id.navigation_home
        }

        // The message may arrive as a literal string or, failing that, as a string resource id
        // under the same key.
        var systemMessage: String? = intent?.getStringExtra("KEY_DIALOG_MSG")
        if (systemMessage == null) {
            // getIntExtra returns noFlags when the key is absent, and 0 is never a valid resource
            // id, so that case yields no message.
            val messageRes = intent?.getIntExtra("KEY_DIALOG_MSG", noFlags).takeIf { it != noFlags }
            systemMessage = messageRes?.let { getString(it) }
        }
        if (systemMessage != null) {
            DialogUtils.show(
                manager = supportFragmentManager,
                title = getString(R.string.common_system_message),
                message = systemMessage
            )
            // Dropping the extra keeps a later read of this intent from showing the same dialog
            // again.
            intent?.removeExtra("KEY_DIALOG_MSG")
            setIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        if (!userRepository.isLoggedIn()) {
            if ((binding.bottomNavigationView.selectedItemId == R.id.navigation_account) ||
                (binding.bottomNavigationView.selectedItemId == R.id.navigation_transaction)
            ) {
                // Set Home.
                binding.bottomNavigationView.selectedItemId = R.id.navigation_home
            }
        }

        // Example: a link with path /inbox_message and extra clientAccountId A1 opens the inbox
        // only when the user is logged in with profile client ID A1. With B2 nothing opens, and
        // when logged out the login screen is launched carrying the inbox intent as result_intent.
        intent.data?.let { data ->
            Timber.d(
                "DEEPLINK Host: " + data.host +
                    "  PATH: " + data.path + "  QUERY: " + data.query
            )

            // Absolute deep link
            val activity = when (data.path) {
                "/inbox_message" -> InboxMessageActivity::class.java
                else -> null
            }

            val isInboxMessage = when (data.path) {
                "/inbox_message" -> true
                else -> false
            }

            if (activity != null) {
                val newIntent = Intent(this, activity)
                newIntent.putExtras(intent)
                if (isInboxMessage) {
                    if (!userRepository.isLoggedIn()) {
                        // This local intent shadows the activity's own for the rest of the branch.
                        val intent = Intent(this, FidoLoginActivity::class.java)
                        intent.putExtra("result_intent", newIntent)
                        loginResultLauncher.launch(intent)
                    } else {
                        // Should only allow user with correct clientAccountId to open
                        val clientAccountId = newIntent.extras?.getString("clientAccountId")
                        // Nothing opens unless access info is present and the link names a client
                        // account.
                        if (userRepository.accessInfo.value != userRepository.noAccessInfo && clientAccountId != null) {
                            val currentClientAccountId = userRepository.userProfile.value?.basic?.clientID
                            // Only redirect to detail if user is logged in and is of the same clientAccountId
                            if (currentClientAccountId == clientAccountId) {
                                startActivity(newIntent)
                            }
                        }
                    }
                } else {
                    startActivity(newIntent)
                }
            } else {
                // Relative deep link
                when (data.query) {
                    "push_auth" -> PushAuthDialogFragment().apply {
                        // The dialog appears only when the query is exactly push_auth, and it
                        // receives all of the intent's extras.
                        arguments = intent.extras
                    }.show(supportFragmentManager, "push_auth_dialog")
                }
            }

            // Clearing the URI makes each delivered link run once, even though onResume runs on
            // every return to the activity.
            intent.data = null
        }
    }

    companion object {
        const val noFlags = 0
    }
}
