package com.gallatia.mobile.ui.login_fido.fragment

/**
 * Open web view runnable.
 */
class OpenWebViewRunnable(
    /**
     * The fragment.
     */
    private val fragment: FidoLoginFragment,
    /**
     * The navigator.
     */
    private val navigator: FidoLoginViewModel.Navigator
) : Runnable {
    /**
     * Executes when runnable is run.
     */
    override fun run() {
        // navigator must be a DialogOpenWebView. Running this continues with its nextNavigator.
        fragment.viewModel.navigatorEvents.value =
            (navigator as FidoLoginViewModel.Navigator.DialogOpenWebView).nextNavigator
    }
}
