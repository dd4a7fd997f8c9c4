/*
 * Reacts to the app-level start and stop events from ActivityLifecycleTracker. It does work only
 * while the context is still reachable and c0_2.c() is non-null, and it ignores foreground and
 * background events.
 */
package app.lifecycle2

import android.content.Context
import b6.d_2
import d6.b_2
import java.lang.ref.WeakReference
import s5.c0_2
import x6.a_2
import y7.p_2
import y7.q_2

class LifecycleHandler(
    appContext: Context,
    private val internalLogger: a_2
) : ActivityLifecycleTracker.Callbacks {

    // weak references for memory leak reduction
    private val appContext = WeakReference(appContext)

    override fun onForeground() {
        // NO-OP
    }

    override fun onStarted() {
        appContext.get()?.let {
            if (c0_2.c() != null) {
                // An IllegalStateException from building or wiring the tracker is logged at error
                // level to the MAINTAINER and TELEMETRY targets rather than thrown.
                try {
                    val dependencies = c0_2.d(it)
                    val sessionTracker = d_2(dependencies)

                    (dependencies.d as b_2).a(sessionTracker)
                } catch (e: IllegalStateException) {
                    internalLogger.a(
                        a_2.c_2.ERROR,
                        listOf(
                            a_2.d_2.MAINTAINER,
                            a_2.d_2.TELEMETRY
                        ),
                        p_2.c,
                        e
                    )
                }
            }
        }
    }

    override fun onBackground() {
        // NO-OP
    }

    override fun onStopped() {
        // If the weak reference has been cleared, the stop event is skipped silently.
        appContext.get()?.let { context ->
            if (c0_2.c() != null) {
                q_2.a(context, internalLogger)
            }
        }
    }
}
