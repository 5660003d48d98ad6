/*
 * Groups the executors that work is handed to. Disk and network each run tasks one at a time in
 * order, background work shares a four-thread pool, and mainThread posts every Runnable to a
 * Handler on the main Looper.
 */
package com.gallatia.mobile.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

open class AppExecutors(
        val diskIO: Executor = Executors.newSingleThreadExecutor(),
        val networkIO: Executor = Executors.newSingleThreadExecutor(),
        val backgroundExecutor: Executor = Executors.newFixedThreadPool(4),
        val mainThread: Executor = MainThreadExecutor()
) {
    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }
}
