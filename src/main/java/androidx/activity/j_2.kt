/*
 * A single Runnable dispatches on the code c to one of many unrelated tasks, casting the payload d
 * to the type that task needs. The tasks include resending a hover-exit event to a view and
 * recreating an activity. Others send process lifecycle events, take navigation steps and delete
 * old files from a directory. A c paired with the wrong kind of d fails with ClassCastException
 * when run, and any c outside 0..13 takes the else branch.
 */
package androidx.activity

import action.Action
import android.app.Activity
import android.os.Build
import android.view.MotionEvent
import androidx.appcompat.widget.z1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import cards.AddCardRouter
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import compat.ActivityHelper
import compat.ActivityRestarter
import compat.CallbacksTokenRunnable
import compat.UnregisterCallbacksRunnable
import fi.taksitampere.mobile.R
import files.FileDeleter
import onboarding.OnboardingFlowCoordinatorImpl
import app.tips2.TipsNavigatorImpl
import app.auth4.MotionEventView
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * d is the payload and c picks the branch in run; both are fixed at construction, so an instance
 * always runs the same task.
 */
class j_2(@JvmField val d: Any?, @JvmField val c: Int) : Runnable {

    override fun run() {
        val d = this.d
        when (c) {
            0 -> k_2.a(d as k_2)
            1 -> (d as z1_2).a()
            2 -> {
                val view = d as MotionEventView
                // The flag is cleared before the checks, so it is reset even when the stored event
                // is null or is not a hover exit.
                view.hoverExitPending = false
                val event = view.lastMotionEvent!!
                check(event.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
                    "The ACTION_HOVER_EXIT event was not cleared."
                }
                view.sendMotionEvent(event)
            }
            3 -> (d as Action).invoke()
            4 -> {
                val activity = d as Activity
                // Static reads keep the helper classes initialized
                val initMarker = ActivityHelper.initMarker
                // A finishing activity is left alone and no recreation happens at all.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 a direct recreate counts as success.
                    val recreated = if (sdk >= 28) {
                        val threadClass = ActivityRestarter.activityThreadClass
                        activity.recreate()
                        true
                    } else run attempt@{
                        val threadClass = ActivityRestarter.activityThreadClass
                        // API 26 and 27 relaunch through relaunchMethod, while other older levels
                        // call recreate while the callbacks are registered.
                        val isOreo = sdk == 26 || sdk == 27
                        val relaunchMethod = ActivityRestarter.relaunchMethod
                        // A missing method makes this attempt fail before any reflection is used,
                        // which leaves the fallback recreate below.
                        if (isOreo && relaunchMethod == null || ActivityRestarter.stopMethod == null && ActivityRestarter.stopMethodCompat == null) {
                            return@attempt false
                        }
                        try {
                            // A null token or main thread makes the attempt report failure before
                            // any callbacks are registered.
                            val token = ActivityRestarter.tokenField.get(activity) ?: return@attempt false
                            val mainThread = ActivityRestarter.mainThreadField.get(activity) ?: return@attempt false
                            val application = activity.application
                            val callbacks = ActivityRestarter.RecreationCallbacks(activity)
                            // Callbacks are registered before the relaunch, and their removal is
                            // posted in finally, so it is queued even if the relaunch throws.
                            application.registerActivityLifecycleCallbacks(callbacks)
                            val handler = ActivityRestarter.mainHandler
                            handler.post(CallbacksTokenRunnable(callbacks, token))
                            try {
                                if (isOreo) {
                                    // The token goes to the reflected relaunch method along with
                                    // fixed null, zero and false arguments, called on the main
                                    // thread object.
                                    relaunchMethod!!.invoke(mainThread, token, null, null, 0, false, null, null, false, false)
                                } else {
                                    activity.recreate()
                                }
                            } finally {
                                handler.post(UnregisterCallbacksRunnable(application, callbacks))
                            }
                            true
                        } catch (e: Throwable) {
                            false
                        }
                    }
                    // Falls back to a plain recreate when the reflective path is unavailable or failed
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }
            5 -> {
                val owner = d as ProcessLifecycleOwner
                val instance = ProcessLifecycleOwner.C1
                val activeCount = owner.d
                val registry = owner.X
                // With an active count of zero, the pause flag is set and ON_PAUSE is sent.
                if (activeCount == 0) {
                    owner.q = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP is sent only when owner.c is zero and the pause flag is set, whether
                // that flag was set just now or earlier; x records that stop was sent.
                if (owner.c == 0 && owner.q) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.x = true
                }
            }
            6 -> {
                // The target can never exist here, so this always fails
                k(d)
                throw NullPointerException()
            }
            7 -> {
                d as androidx.room.o_2
                throw NullPointerException()
            }
            8 -> androidx.work.impl.background.systemalarm.c_2.b(d as androidx.work.impl.background.systemalarm.c_2)
            9 -> {
                val coordinator = d as OnboardingFlowCoordinatorImpl
                // Nothing happens when no navigator is found.
                coordinator.findNavigator()?.navigate(R.id.nav_graph_onboarding_action_tc, null)
            }
            10 -> {
                val activity = d as BookingActivity
                val initMarker = BookingActivity.initMarker
                activity.bottomSheetBehaviour.D(3)
            }
            11 -> {
                val router = d as AddCardRouter
                router.findNavigator()?.navigateBack()
            }
            12 -> {
                val navigator = d as TipsNavigatorImpl
                // Nothing happens when there is no host activity.
                navigator.screen.hostActivity()?.onBackPressed()
            }
            13 -> {
                val dir = d as File
                val threadLocal = io.sentry.z1_2.a
                // listFiles returns null for a missing or unreadable directory, which skips the
                // loop.
                val files = dir.listFiles()
                if (files != null) {
                    for (file in files) {
                        val lastModified = file.lastModified()
                        // The cutoff is 300000 ms before the recorded time, so a file modified
                        // 400000 ms earlier is deleted and one modified 100000 ms earlier is kept.
                        val toMillis = TimeUnit.MINUTES.toMillis(5L)
                        // Deletes entries older than five minutes before the recorded time
                        if (lastModified < io.sentry.z1_2.e - toMillis) {
                            FileDeleter.delete(file)
                        }
                    }
                }
            }
            else -> (d as io.sentry.android.core.b_2).a.a.e()
        }
    }
}
