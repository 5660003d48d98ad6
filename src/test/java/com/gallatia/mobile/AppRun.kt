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

    /** Starts the stand-in server once per test JVM (after [stopServer], again at its address) and points the app's hosts at it. */
    fun startServer() {
        if (server?.isAlive == true) return pointAt(baseUrl)
        val lastPort = if (::baseUrl.isInitialized) baseUrl.substringAfterLast(':') else "0"
        val process = ProcessBuilder(System.getProperty("stubs.python"), "${System.getProperty("stubs.dir")}/server.py", "--port", lastPort, "--quiet")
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
}
