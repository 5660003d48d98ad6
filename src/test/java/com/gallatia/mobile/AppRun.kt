package com.gallatia.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.DialogSmsVerifyBinding
import com.gallatia.mobile.databinding.HolderMoreTopBinding
import com.gallatia.mobile.ui.base.dialog.CheckboxDialog
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.login_fido.FidoLoginActivity
import com.gallatia.mobile.ui.login_fido.fragment.ConfirmTncBiometricAuthDialogFragment
import com.gallatia.mobile.ui.login_fido.fragment.FidoLoginFragment
import com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogFragment
import com.gallatia.mobile.ui.main.MainActivity
import java.net.URL
import com.gallatia.mobile.utils.FakeAndroidKeyStore
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/*
 * The host's part of a run of the app: the stand-in server on this machine with every base URL
 * pointed at it, the launcher intent, the activities the app starts in turn, and a PNG of each
 * screen reached (target/screens/).
 */
object AppRun {

    private var server: Process? = null
    lateinit var baseUrl: String

    /** Starts the stand-in server once per test JVM and points the app's hosts at it. */
    fun startServer() {
        if (server?.isAlive == true) return pointAt(baseUrl)
        val process = ProcessBuilder(System.getProperty("stubs.python"), "${System.getProperty("stubs.dir")}/server.py", "--port", "0", "--quiet")
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            .start()
        server = process
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val port = process.inputStream.bufferedReader().readLine().removePrefix("PORT ")
        baseUrl = "http://127.0.0.1:$port"
        pointAt(baseUrl)
        FakeAndroidKeyStore.install()
    }

    /** Stops the stand-in server, as if the app's servers went down. */
    fun stopServer() {
        server?.destroy()
        server?.waitFor()
    }

    /** Points every host the app calls at [url] (http://127.0.0.1:<port>). */
    fun pointAt(url: String) {
        for (host in listOf("api.example", "signalr.example", "app02.etnet.com.hk", "content3.etnet.com.hk")) {
            System.setProperty("gallatia.baseUrl.$host", "$url/")
        }
        System.setProperty("gallatia.baseUrl.wscontent.etnet.com.hk", url.replace("http:", "ws:") + "/wss")
    }

    /** The launcher's intent for this app: MAIN/LAUNCHER, resolved through the manifest. */
    fun launcherIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    /** Waits (running the main looper) until the activity starts another, and opens that one. */
    fun follow(from: Activity, timeoutMs: Long = 15_000): Activity {
        val started = poll(timeoutMs) { shadowOf(from).nextStartedActivity }
        return open(started)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun <T : Any> poll(timeoutMs: Long = 15_000, check: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            check()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out")
            Thread.sleep(10)
        }
    }

    /** Draws the activity's window to target/screens/<name>.png and says what was reached. */
    fun snapshot(activity: Activity, name: String) {
        idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Reached ${activity.javaClass.simpleName}: $file")
    }

    /**
     * Signs the stand-in's user in from a started MainActivity as a user would: the More tab's
     * login label, then the sign-in screen ([completeSignIn]); returns to MainActivity signed in.
     */
    fun signIn(main: MainActivity, id: String = "8800123", password: String = "Passw0rd!"): MainActivity {
        main.binding.bottomNavigationView.selectedItemId = R.id.navigation_more
        val top = poll {
            val list = main.moreFragment.view?.let { first<RecyclerView>(it) }
            (list?.findViewHolderForAdapterPosition(0) as? DataBoundViewHolder)?.binding as? HolderMoreTopBinding
        }
        top.leftLabel.performClick()
        completeSignIn(follow(main) as FidoLoginActivity, id, password)
        idle()
        return main
    }

    /**
     * On the sign-in screen: the account (typed, or the saved one picked), the password, sign in;
     * then a new device's one-time code (the stand-in's last code stands in for the SMS) and the
     * post-login prompts (closed), until the sign-in screen finishes.
     */
    fun completeSignIn(login: FidoLoginActivity, id: String, password: String) {
        val form = poll { fragments(login.supportFragmentManager).filterIsInstance<FidoLoginFragment>().firstOrNull()?.takeIf { it.isResumed } }
        if (form.viewModel.isUserDropDownMode.value == true && form.viewModel.selectedAccount.value != id) {
            form.binding.descriptionView.performClick()
            val list = poll { first<RecyclerView>(form.dropdownUserBalloon.getContentView())?.takeIf { it.childCount > 0 } }
            val row = (0 until list.childCount).map { list.getChildAt(it) }
            // The saved account's row, else the last row: "add account".
            (row.firstOrNull { v -> texts(v).any { it == id } } ?: row.last()).performClick()
            idle()
        }
        if (form.viewModel.isUserDropDownMode.value != true) form.binding.passwordInput.setText(id)
        form.binding.usernameInput.setText(password)
        form.binding.loginButton.performClick()
        val handled = mutableSetOf<Fragment>()
        try { poll(30_000) {
            for (f in fragments(login.supportFragmentManager)) {
                if (!f.isResumed || f.view == null || !handled.add(f)) continue
                val view = f.requireView()
                when (f) {
                    is SmsVerifyDialogFragment -> {
                        val sms = DataBindingUtil.getBinding<DialogSmsVerifyBinding>(view)!!
                        sms.codeInput.setText(lastOtp(id))
                        sms.secondaryButton.performClick()
                    }
                    // Biometric sign-in is not taken up here.
                    is ConfirmTncBiometricAuthDialogFragment -> f.getBinding().btnCancel.performClick()
                    is CheckboxDialog -> view.findViewById<View>(R.id.btnCancel).performClick()
                    is ConfirmDialog -> view.findViewById<View>(R.id.btnSubmit).performClick()
                }
            }
            login.isFinishing.takeIf { it }
        } } catch (e: AssertionError) {
            // Says where the sign-in stopped: the screens open and the texts they show.
            throw AssertionError("Sign-in stopped at " + fragments(login.supportFragmentManager)
                .map { f -> f.javaClass.simpleName + (f.view?.let { texts(it) } ?: "") } + ", error: " + form.viewModel.errorMessage.value)
        }
    }

    /** The last one-time code the stand-in "sent by SMS" to the account. */
    fun lastOtp(id: String): String =
        Regex("\"OTP\": *\"(\\d+)\"").find(URL("$baseUrl/stub/last-otp?account=$id").readText())!!.groupValues[1]

    /** Every added fragment, children included. */
    fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + (if (it.isAdded) fragments(it.childFragmentManager) else emptyList()) }

    /** The first view of a type in a view tree, depth first. */
    inline fun <reified T : View> first(view: View): T? = all(view).filterIsInstance<T>().firstOrNull()

    /** Every view of a view tree, depth first. */
    fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /** The texts shown in a view tree. */
    fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
