package com.gallatia.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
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

    /** Draws a dialog's own window (over its screen) to target/screens/<name>.png. */
    fun snapshot(dialog: androidx.fragment.app.DialogFragment, name: String) {
        idle()
        val screen = dialog.requireActivity().window.decorView
        val view = dialog.requireDialog().window!!.decorView
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        canvas.drawARGB(0x80, 0, 0, 0)
        canvas.translate(((screen.width - view.width) / 2).toFloat(), ((screen.height - view.height) / 2).toFloat())
        view.draw(canvas)
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Reached ${dialog.javaClass.simpleName}: $file")
    }
}
