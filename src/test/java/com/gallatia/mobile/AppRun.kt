package com.gallatia.mobile

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.WindowManagerGlobal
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
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.gallatia.mobile.databinding.FragmentMoreBinding
import com.gallatia.mobile.ui.main.more.adapter.MoreItemAdapter
import com.gallatia.mobile.ui.main.more.data.MoreViewItem
import java.io.ByteArrayOutputStream
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.gallatia.mobile.data.api.SignalRService
import com.gallatia.mobile.utils.system.UncaughtExceptionHandlerImpl
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowNetworkCapabilities
import timber.log.Timber

/*
 * The host's part of a run of the app: the stand-in server on this machine with every base URL
 * pointed at it, the launcher intent, the activities the app starts in turn, and a PNG of each
 * screen reached (target/screens/).
 */
object AppRun {

    private var server: Process? = null
    lateinit var baseUrl: String

    /** Starts the stand-in server once per test JVM (after [stopServer], again at its address) and points the app's hosts at it. */
    fun startServer() {
        if (server?.isAlive == true) return pointAt(baseUrl)
        server = launchServer(if (::baseUrl.isInitialized) baseUrl.substringAfterLast(':') else "0")
    }

    /** A stand-in server of its own (fresh state) on [port] ("0": a free one), every host pointed at it. */
    fun launchServer(port: String = "0"): Process {
        val process = ProcessBuilder(System.getProperty("stubs.python"), "${System.getProperty("stubs.dir")}/server.py", "--port", port, "--quiet")
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        baseUrl = "http://127.0.0.1:" + process.inputStream.bufferedReader().readLine().removePrefix("PORT ")
        pointAt(baseUrl)
        FakeAndroidKeyStore.install()
        return process
    }

    /** Stops the stand-in server, as if the app's servers went down. */
    fun stopServer() {
        server?.destroy()
        server?.waitFor()
    }

    private val hosts = listOf("api.example", "signalr.example", "app02.etnet.com.hk", "content3.etnet.com.hk")

    /** Points every host the app calls at [url] (http://127.0.0.1:<port>). */
    fun pointAt(url: String) {
        for (host in hosts) {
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
        // A device starts the app in a new process; here FileProvider's static roots would still
        // point at an earlier test's files folder, so they are dropped.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // A test's first screen (launcher, notification or deep link) starts a new process.
        val started = RuntimeEnvironment.getApplication() !== lastApp
        if (started) newProcess()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        if (started) networkUp()
        idle()
        return activity
    }

    private var lastApp: MainApplication? = null
    private var hostHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * What a new process on a device has: an earlier test's app is gone (its hub connection
     * ended, no sticky event of it left), and the default network offers internet.
     */
    private fun newProcess() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        lastApp?.takeIf { it !== app }?.let { old ->
            val component = old.generatedComponent() as DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl
            (component.signalRServiceProvider.get() as SignalRService).run { started.set(false); connection?.stop(); connection = null }
            EventBus.getDefault().removeAllStickyEvents()
        }
        lastApp = app
        // Each test's app plants its log trees in one Timber: a new process has only its own.
        Timber.forest().groupBy { it.javaClass }.values.flatMap { it.dropLast(1) }.forEach(Timber::uproot)
        // The app's crash handler is one instance for all the tests' apps: it hands a crash on to
        // the host's handler, not to itself (an endless chain of crash threads).
        UncaughtExceptionHandlerImpl.getInstance().run { if (defaultHandler === this) defaultHandler = hostHandler else hostHandler = defaultHandler }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** What the system tells a default-network callback when it is registered (Robolectric does not). */
    private fun networkUp() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, connectivity.getNetworkCapabilities(network)!!)
        }
        idle()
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

    /** Draws the activity's window and the dialogs over it to target/screens/<name>.png and says what was reached. */
    fun snapshot(activity: Activity, name: String) {
        idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        drawDialogs(activity, Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Reached ${activity.javaClass.simpleName}: $file")
    }

    /** Lets the main looper's clock run on (layout passes, posted delays, click throttles). */
    fun settle(ms: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    /** Hands the result a finished [child] set back to the [parent] that started it for a result. */
    fun returnResult(child: Activity, parent: Activity) {
        idle()
        check(child.isFinishing) { "${child.javaClass.simpleName} has not finished" }
        val result = shadowOf(child)
        shadowOf(parent).receiveResult(child.intent, result.resultCode, result.resultIntent)
        settle()
    }

    /** A dialog over its screen: the screen's snapshot, which draws the dialogs' windows. */
    fun snapshot(dialog: androidx.fragment.app.DialogFragment, name: String) = snapshot(dialog.requireActivity(), name)

    /** The windows the activity's dialogs added, in order: dimmed behind when they ask, centred. */
    private fun drawDialogs(activity: Activity, canvas: Canvas) {
        val windows = WindowManagerGlobal.getInstance()
        for (root in windows.viewRootNames.map { windows.getRootView(it) }) {
            val params = root.layoutParams as? WindowManager.LayoutParams ?: continue
            if (root === activity.window.decorView || !root.isShown) continue
            if (generateSequence(root.context) { (it as? ContextWrapper)?.baseContext }.none { it === activity }) continue
            if (root.width == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(canvas.width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(canvas.height, View.MeasureSpec.AT_MOST))
                root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            }
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            canvas.save()
            canvas.translate((canvas.width - root.width) / 2f, (canvas.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Signs the stand-in's user in from a started MainActivity as a user would: the More tab's
     * login label, then the sign-in screen ([completeSignIn]); returns to MainActivity signed in.
     */
    fun signIn(main: MainActivity, id: String = "8800123", password: String = "Passw0rd!"): MainActivity {
        completeSignIn(openSignIn(main).first, id, password)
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
        tap(form.binding.loginButton)
        val handled = mutableSetOf<Fragment>()
        try { poll(30_000) {
            for (f in fragments(login.supportFragmentManager)) {
                if (!f.isResumed || f.view == null || !handled.add(f)) continue
                val view = f.requireView()
                when (f) {
                    is SmsVerifyDialogFragment -> {
                        val sms = DataBindingUtil.getBinding<DialogSmsVerifyBinding>(view)!!
                        sms.codeInput.setText(lastOtp(id))
                        tap(sms.secondaryButton)
                    }
                    // Biometric sign-in is not taken up here.
                    is ConfirmTncBiometricAuthDialogFragment -> tap(f.getBinding().btnCancel)
                    is CheckboxDialog -> tap(view.findViewById(R.id.btnCancel))
                    is ConfirmDialog -> tap(view.findViewById(R.id.btnSubmit))
                }
            }
            // The clock moves on as the poll waits (a confirmed campaign goes on after 2 s).
            settle(10)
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

    // ---- cash and statements ----

    /** Taps the More tab's row for [action] and opens the activity it starts. */
    fun openFromMore(main: MainActivity, action: MoreViewItem.Action): Activity {
        main.binding.bottomNavigationView.selectedItemId = R.id.navigation_more
        val list = poll { main.moreFragment.view?.let { DataBindingUtil.getBinding<FragmentMoreBinding>(it) }?.rvList }
        val adapter = list.adapter as MoreItemAdapter
        val position = poll { (0 until adapter.itemCount).firstOrNull { (adapter.getItem(it) as? MoreViewItem.Item)?.action == action } }
        list.scrollToPosition(position)
        poll { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        return follow(main)
    }

    /** The message of the dialog the screen shows (a ConfirmDialog), after pressing its OK button. */
    fun pressDialogOk(activity: FragmentActivity): String {
        val dialog = poll { fragments(activity.supportFragmentManager).filterIsInstance<ConfirmDialog>().firstOrNull { it.isResumed && it.view != null } }
        val message = dialog.requireView().findViewById<TextView>(R.id.tvDesc).text.toString()
        tap(dialog.requireView().findViewById(R.id.btnSubmit))
        return message
    }

    /**
     * Taps [button], which opens the system's file picker, and answers as the picker does when the
     * user picks a document: a content URI of a documents provider serving [bytes].
     */
    fun pickFile(activity: Activity, button: View, name: String, mime: String, bytes: ByteArray) {
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        tap(button)
        val request = poll { shadowOf(activity).nextStartedActivityForResult }
        check(request.intent.action == Intent.ACTION_GET_CONTENT)
        val file = File(activity.cacheDir, "picked/$name").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        PickedFiles.files[name] = file to mime
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://${PickedFiles.AUTHORITY}/$name")))
        idle()
    }

    /**
     * Taps [button] with a camera on the device and the permission granted; the camera app
     * writes a photo where the app asked (EXTRA_OUTPUT) and returns OK.
     */
    fun takePhoto(activity: Activity, button: View) {
        val packages = shadowOf(activity.packageManager)
        packages.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        packages.addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "camera.example"; name = "camera.example.Capture" }
        })
        tap(button)
        val request = poll { shadowOf(activity).nextStartedActivityForResult }
        check(request.intent.action == MediaStore.ACTION_IMAGE_CAPTURE)
        @Suppress("DEPRECATION")
        val output = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The file behind the app's FileProvider URI (its pictures folder, see xml/file_paths).
        File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!).writeBytes(image(Bitmap.CompressFormat.JPEG))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
    }

    /**
     * A user's tap on [view]: its scroll brings it into its window, where it shows (a size, its
     * word or art); a finger's down and up at its centre then go through the window.
     */
    fun tap(view: View) {
        poll { view.takeIf { it.isAttachedToWindow && (it.isLaidOut || it.width > 0) } }
        val at = IntArray(2)
        val window = view.rootView
        val inWindow = { view.isShown && view.width > 0 && view.height > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= window.width && at[1] + view.height <= window.height }
        // A frame first, so the scroll goes by the screen as it is laid out now; again while
        // content still loading above it moves it.
        for (attempt in 1..20) {
            settle(20)
            view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
            settle(20)
            view.getLocationInWindow(at)
            if (inWindow()) break
        }
        check(inWindow()) {
            "$view is not in its ${window.width}x${window.height} window: ${view.width}x${view.height} at ${at.toList()}"
        }
        check(when (view) { is android.widget.CompoundButton -> true; is TextView -> view.text.isNotBlank(); is android.widget.ImageView -> view.drawable != null; else -> true }) { "$view shows nothing" }
        val now = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        idle()
    }

    /** A user's pause between taps: the app's throttled buttons take one tap per 300 ms. */
    fun pause() = settle(1000)

    /** A small picture in [format]. */
    fun image(format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): ByteArray {
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 120, 200)) }
        return ByteArrayOutputStream().also { bitmap.compress(format, 90, it) }.toByteArray()
    }

    /** The documents provider a system file picker's answer points at (name, size, type, content). */
    class PickedFiles : ContentProvider() {
        companion object {
            const val AUTHORITY = "picked.documents.example"
            val files = mutableMapOf<String, Pair<File, String>>()
        }

        override fun onCreate() = true
        override fun getType(uri: Uri) = files[uri.lastPathSegment]?.second
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val (file, mime) = files.getValue(uri.lastPathSegment!!)
            val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, DocumentsContract.Document.COLUMN_MIME_TYPE)
            return MatrixCursor(columns).apply {
                addRow(columns.map {
                    when (it) {
                        OpenableColumns.DISPLAY_NAME -> file.name
                        OpenableColumns.SIZE -> file.length()
                        DocumentsContract.Document.COLUMN_MIME_TYPE -> mime
                        else -> null
                    }
                })
            }
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files.getValue(uri.lastPathSegment!!).first, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** What the stand-in's version check answers from now on (the current app's by default). */
    fun setVersions(minimum: String = "1.9.0", latest: String = "1.10.2") {
        stub("/stub/apps/Android", """{"minimum": "$minimum", "latest": "$latest"}""")
    }

    /** More's login label: the sign-in screen and its form, as the user first sees them. */
    fun openSignIn(main: MainActivity): Pair<FidoLoginActivity, FidoLoginFragment> {
        main.binding.bottomNavigationView.selectedItemId = R.id.navigation_more
        val top = poll {
            val list = main.moreFragment.view?.let { first<RecyclerView>(it) }
            (list?.findViewHolderForAdapterPosition(0) as? DataBoundViewHolder)?.binding as? HolderMoreTopBinding
        }
        top.leftLabel.performClick()
        val login = follow(main) as FidoLoginActivity
        return login to poll { fragments(login.supportFragmentManager).filterIsInstance<FidoLoginFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    /** Gives the stand-in's account back its trade book as the state file has it (cash, holdings, orders). */
    fun resetTradeBook(clientId: String = "C8800123") {
        stub("/stub/trade-book-reset", """{"ClientID": "$clientId"}""")
    }

    /** Sets the stand-in's state through one of its /stub routes; answers its reply. */
    fun stub(path: String, body: String): String {
        val connection = URL("$baseUrl$path").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        check(connection.responseCode == 200) { "$path answered ${connection.responseCode}" }
        return connection.inputStream.bufferedReader().readText()
    }
}
