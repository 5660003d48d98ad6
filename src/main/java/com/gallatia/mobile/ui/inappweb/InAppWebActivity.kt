/*
 * Shows one web page in a WebView that carries the user's session cookies, and decides where every
 * link the page opens should go. onCreate has to run in this order: bind the layout, set up the
 * WebView clients and the "cpy" JavaScript bridge, set the cookies for the start URL, and only
 * then load that URL. Link taps pass through shouldOverrideUrlLoading. It keeps http(s) pages
 * inside this WebView, sends one listing-page prefix to a Custom Tab and hands other schemes to
 * external apps. A "tfa-setup-completed" message from the page closes the activity and returns the
 * PIN as its result.
 */
package com.gallatia.mobile.ui.inappweb

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.ActivityInAppWebBinding
import com.gallatia.mobile.ui.inappweb.customtab.CustomTabWebViewFallback
import com.gallatia.mobile.ui.inappweb.customtab.CustomTabsHelper
import com.google.gson.Gson

import app.click.DispatchingClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class InAppWebActivity : Hilt_InAppWebActivity() {

    private val viewModel: InAppWebViewModel by viewModels()

    lateinit var binding: ActivityInAppWebBinding

    @Inject
    lateinit var gson: Gson

    override fun onBackPressed() {
        // With IS_CLOSE_IMMEDIATELY set, Back closes the screen even when the WebView has history.
        // Otherwise Back first steps back through page history and leaves the activity only from
        // the first page.
        if (intent.getBooleanExtra("IS_CLOSE_IMMEDIATELY", false)) {
            finish()
            return
        }
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInAppWebBinding.inflate(layoutInflater)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        binding.backImageView.setOnClickListener(DispatchingClickListener(5, this))

        binding.webView.apply {
            // Passing false clears only the in-memory cache and keeps cached files on disk.
            clearCache(false)
            settings.javaScriptEnabled = true
            // A wide viewport with overview mode makes pages built for desktop widths start zoomed
            // out to fit the screen. Pinch zoom stays available, but the on-screen zoom buttons
            // are hidden.
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false

            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    if (!TextUtils.isEmpty(title) && !title.startsWith("http") && title.indexOf(".") < 0) {
                        binding.titleTextView.text = title
                    } else {
                        binding.titleTextView.text = ""
                    }
                }
            }

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // The loading overlay stays visible from onPageStarted until the page
                    // finishes.
                    binding.loadingStateBinding.root.visibility = View.GONE
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding.loadingStateBinding.root.visibility = View.VISIBLE
                    super.onPageStarted(view, url, favicon)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    when {
                        url != null && url.uppercase(Locale.ROOT).startsWith("HTTP") -> {
                            if (url.startsWith("https://www2.hkexnews.hk/New-Listings/New-Listing-Information/Main-Board")) {
                                openInCustomTab(this@InAppWebActivity, url)
                            } else {
                                view.loadUrl(url)
                            }
                        }
                        else -> {
                            try {
                                // Any other scheme, such as otpauth: or tel:, is offered to the
                                // system as ACTION_VIEW. If no app accepts it, an otpauth: link
                                // shows the missing-authenticator message and any other link shows
                                // the exception text.
                                Uri.parse(url)?.let { surl ->
                                    Intent(Intent.ACTION_VIEW, surl).also {
                                        startActivity(it)
                                    }
                                }
                            } catch (e: ActivityNotFoundException) {
                                // Authenticator app not installed
                                if (url != null && url.startsWith("otpauth://")) {
                                    Toast.makeText(
                                        this@InAppWebActivity,
                                        R.string.error_not_found_authenticator,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    Toast.makeText(
                                        this@InAppWebActivity,
                                        e.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                    // Returning true for every URL means the WebView never navigates on its own,
                    // so each branch above decides where the URL goes.
                    return true
                }
            }

            // Page scripts reach WebAppInterface under the name cpy. A completed PIN setup returns
            // RESULT_OK with the PIN under KEY_PIN and closes this screen.
            addJavascriptInterface(WebAppInterface(gson, object : WebAppInterface.Callback {
                override fun onPinEntered(pin: String) {
                    Intent().apply {
                        putExtra("KEY_PIN", pin)
                    }.also { intent ->
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }), "cpy")

            setDownloadListener(DownloadIntentListener(this@InAppWebActivity))
        }

        val sUrl: String? = intent.getStringExtra("KEY_URL")
        val cookieManager = CookieManager.getInstance()
        // The cookies are set for the start URL before loadUrl, so the first request already
        // carries the language, token and account id. SECURE limits them to HTTPS requests.
        cookieManager.setCookie(sUrl, "cpy.lang=${userRepository.lang}; SECURE")
        cookieManager.setCookie(sUrl, "cpy.token=${userRepository.token}; SECURE")
        cookieManager.setCookie(
            sUrl,
            "cpy.clientAccountId=${userRepository.clientAccountId}; SECURE"
        )

        // Quote detail share
        intent.getStringExtra("KEY_STOCK_PID")?.also { stockPid ->
            binding.shareImageView.visibility = View.VISIBLE
            // This runs only when KEY_STOCK_PID is present; without it the share button is left as
            // it is.
            binding.shareImageView.setOnClickListener(
                com.gallatia.mobile.ui.base.view.banner.DispatchingClickListener(this, 2, stockPid)
            )
        }

        // A missing or blank KEY_URL leaves nothing to show, so the activity finishes right away.
        sUrl?.takeIf { it.isNotBlank() }?.also {
            binding.webView.loadUrl(it)
        } ?: run {
            finish()
        }
    }

    companion object {
        /**
         * Builds a Custom Tab that shows the page title and hides the URL bar while scrolling,
         * then passes it, the parsed URI and a CustomTabWebViewFallback to
         * CustomTabsHelper.openUrl.
         */
        fun openInCustomTab(activity: FragmentActivity, url: String) {
                val customTabsIntent = CustomTabsIntent.Builder().apply {
                    setShowTitle(true)
                    setUrlBarHidingEnabled(true)
                }.build()
                val uri: Uri = Uri.parse(url)

                val fallback = CustomTabWebViewFallback()
                CustomTabsHelper.openUrl(activity, customTabsIntent, uri, fallback)
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity's own teardown so that it is released
        // together with the screen.
        binding.webView.destroy()
        super.onDestroy()
    }
}
