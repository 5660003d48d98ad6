/*
 * Stand-in for the WebAuthn client library the app uses (a changed fork that no registry
 * serves): only the members the app calls. See stubs/README.md.
 */
package webauthnkit.core.util

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The client's log. It writes through java.util.logging rather than android.util.Log, so it works
 * the same on a device, under Robolectric and in plain JVM tests.
 */
object WAKLogger {

    fun d(tag: String, msg: String) = log(Level.FINE, tag, msg)

    fun w(tag: String, msg: String) = log(Level.WARNING, tag, msg)

    private fun log(level: Level, tag: String, msg: String) {
        Logger.getLogger("webauthnkit.$tag").log(level, msg)
    }
}
