/*
 * Runnable whose every mode makes the same call, a() on the database's c.
 */
package androidx.room

class b(val database: QueryInterceptorDatabase, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> database.c.a()
            1 -> database.c.a()
            2 -> database.c.a()
            else -> database.c.a()
        }
    }
}
