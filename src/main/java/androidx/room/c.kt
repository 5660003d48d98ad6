/*
 * Runnable that calls a() on the database's c in every mode.
 */
package androidx.room

class c(val database: QueryInterceptorDatabase, val query: String, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> database.c.a()
            else -> database.c.a()
        }
    }
}
