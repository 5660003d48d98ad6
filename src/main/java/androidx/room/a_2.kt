/*
 * Runnable that, depending on mode, either registers the client with the multi-instance
 * invalidation service or removes its observer.
 */
package androidx.room

import android.os.RemoteException
import android.util.Log

class a_2(val client: MultiInstanceInvalidationClient, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                try {
                    val service = client.f
                    if (service != null) {
                        // Mode 0 acts only when f is set, and a RemoteException is logged rather
                        // than rethrown.
                        client.d = service.l0(client.g, client.a)
                        client.b.a(client.observer)
                    }
                } catch (e: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            else -> client.b.d(client.observer)
        }
    }
}
