/*
 * Turns per-activity lifecycle callbacks into app-wide foreground, background, start and stop
 * events by counting started and resumed activities. Paired flags make each event fire once per
 * crossing, not on every switch between activities.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ActivityLifecycleTracker(private val listener: Callbacks) : Application.ActivityLifecycleCallbacks {

    private val resumedCount = AtomicInteger(0)
    private val startedCount = AtomicInteger(0)

    private val inBackground = AtomicBoolean(true)
    private val sessionStopped = AtomicBoolean(true)

    override fun onActivityResumed(activity: Activity) {
        // Going from 0 to 1 resumed activity clears inBackground. getAndSet returns true only for
        // the call that cleared it, so onForeground cannot repeat.
        if (resumedCount.incrementAndGet() == 1 && inBackground.getAndSet(false)) {
            listener.onForeground()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedCount.decrementAndGet() == 0 && !inBackground.getAndSet(true)) {
            listener.onBackground()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount.incrementAndGet() == 1 && sessionStopped.getAndSet(false)) {
            listener.onStarted()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Stop fires only when no activity is started and the app is already flagged as in the
        // background. Setting sessionStopped then lets the next start fire onStarted again.
        if (startedCount.decrementAndGet() == 0 && inBackground.get()) {
            listener.onStopped()
            sessionStopped.set(true)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        //no-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        //no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        //no-op
    }

    interface Callbacks {
        fun onForeground()
        fun onStarted()
        fun onBackground()
        fun onStopped()
    }
}
