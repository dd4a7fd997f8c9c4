/*
 * Holds callbacks in d and runs them all under lock b when a() is called.
 */
package androidx.activity

import java.util.ArrayList

class n_2(
    executor: java.util.concurrent.Executor,
    callback: () -> Unit,
) {
    @JvmField
    var c = false

    @JvmField
    val a: () -> Unit = callback

    @JvmField
    val b = Any()

    @JvmField
    val d = ArrayList<() -> Unit>()

    /**
     * Sets c, runs each queued callback in list order and then clears the list, all inside the
     * lock.
     */
    fun a() {
        synchronized(b) {
            c = true
            val callbacks = d
            val len = callbacks.size
            var index = 0
            while (index < len) {
                callbacks[index].invoke()
                index += 1
            }
            d.clear()
        }
    }

}
