/*
 * Holds four Sentry-related callbacks in one class that implements three callback interfaces, with
 * trackActivityFrames as an extra plain method. Each method reads owner, firstArg and secondArg as
 * different concrete types, so an instance works only with the method that matches the values it
 * was built with; calling any other method fails with a ClassCastException. Between them, the
 * methods pick a session's end state, store per-transaction frame counts for an activity,
 * configure Android options at startup, and pass a session on to a helper.
 */
package app.monitoring

import android.app.Activity
import app.sentry.SentryInitializerImpl
import fi.taksitampere.mobile.R
import io.sentry.a3_2
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.d2_2
import io.sentry.e3_2
import io.sentry.k3_2
import io.sentry.n0_2
import io.sentry.protocol.h_2
import io.sentry.s1_2
import io.sentry.t_2
import io.sentry.v2_2
import io.sentry.z1_2
import java.lang.ref.WeakReference
import coroutines.CoroutineUtils
import t8.n_2
import t8.s_2
import app.monitoring.c_2

class SentryCallbacks(
    val owner: Any, // Type varies by lambda context
    val firstArg: Any, // Type varies by lambda context
    val secondArg: Any // Type varies by lambda context
) : b9.b_2.a_2, z1_2.a_2, s1_2.b_2 {

    /**
     * Expects owner, firstArg and secondArg to be d2_2, v2_2 and t_2.
     */
    override fun a(session: k3_2?) {
        val scope = owner as d2_2
        val sentryOptions = firstArg as v2_2
        val hint = secondArg as t_2
        if (session != null) {
            // The state starts as Crashed when sentryOptions.b() is non-null, and as null
            // otherwise.
            var sessionState: k3_2.b_2? = if (sentryOptions.b() != null) k3_2.b_2.Crashed else null

            val endSessionOnCrash = k3_2.b_2.Crashed == sessionState || sentryOptions.c()
            // The safe calls give a null user agent when the options, the map or the entry is
            // missing.
            var userAgent: String? = sentryOptions.x?.X?.get("user-agent")
            var sessionErrorMessage: String? = null

            val hintObject = io.sentry.util.b_2.b(hint)
            if (hintObject is io.sentry.hints.a_2) {
                // Abnormal exit reported through the hint
                sessionErrorMessage = hintObject.g()
                // A hint of this type overrides the Crashed or null state with Abnormal.
                sessionState = k3_2.b_2.Abnormal
            }

            if (session.c(sessionState, userAgent, endSessionOnCrash, sessionErrorMessage)) {
                // The session is stamped with the current time only when session.c returns true
                // and the session's Y is not Ok afterwards.
                if (session.Y != k3_2.b_2.Ok) {
                    session.b(CoroutineUtils.currentDateTime())
                }
            }
        } else {
            // A null session is only logged, and nothing is changed.
            scope.a.logger.p(a3_2.INFO, "Session is null on scope.withSession")
        }
    }

    /**
     * Expects an ActivityLifecycleIntegration, a weak reference to the activity and the activity's
     * name.
     */
    fun trackActivityFrames(transaction: n0_2) {
        val activityLifecycleIntegration = owner as ActivityLifecycleIntegration
        val activity = firstArg as WeakReference<Activity>
        val activityName = secondArg as String
        // The reference is empty once the activity has been collected, and then only the warning
        // branch runs.
        val sentryActivity = activity.get()

        if (sentryActivity != null) {
            val frameMetricsCollector = activityLifecycleIntegration.K1
            val spanId = transaction.l()

            // Holding the collector's lock makes the removals and the delta computation a single
            // step for any other code that locks the same object.
            synchronized(frameMetricsCollector) {
                if (frameMetricsCollector.c()) {
                    val stop_an_activity_frame_metrics_me: Runnable = Runnable {
                        frameMetricsCollector.a?.remove(sentryActivity)
                    }

                    frameMetricsCollector.d(stop_an_activity_frame_metrics_me, null)

                    // Frame counts recorded when the activity started
                    val startMetrics = frameMetricsCollector.d.remove(sentryActivity)

                    // Calculate delta
                    var frameCounts: io.sentry.android.core.b_2.a_2? = null
                    // Without a start snapshot, or with a null end snapshot, no delta exists and
                    // nothing is stored. For example, start counts 100, 5, 1 and end counts 160,
                    // 8, 1 give 60 total, 3 slow and 0 frozen.
                    if (startMetrics != null) {
                        val endMetrics = frameMetricsCollector.b()
                        if (endMetrics != null) {
                            frameCounts = io.sentry.android.core.b_2.a_2(
                                endMetrics.a - startMetrics.a,
                                endMetrics.b - startMetrics.b,
                                endMetrics.c - startMetrics.c
                            )
                        }
                    }


                    if (frameCounts != null) {
                        val totalFrames = frameCounts.a
                        val slowFrames = frameCounts.b
                        val frozenFrames = frameCounts.c

                        // Only add measurements if we observed actual frames (not all zeros)
                        if (totalFrames != 0 || slowFrames != 0 || frozenFrames != 0) {

                            // Each count is wrapped with the unit "none".
                            val totalFramesMeasurement = h_2(totalFrames, "none")
                            val slowFramesMeasurement = h_2(slowFrames, "none")
                            val frozenFramesMeasurement = h_2(frozenFrames, "none")

                            // Store the measurements under the transaction's span id
                            frameMetricsCollector.c.put(spanId, hashMapOf("frames_total" to totalFramesMeasurement, "frames_slow" to slowFramesMeasurement, "frames_frozen" to frozenFramesMeasurement))
                        }
                    }
                }
            }

        } else {
            // When the options are null, the destroyed activity is not logged at all.
            val options = activityLifecycleIntegration.x
            if (options != null) {
                options.logger.p(
                    a3_2.WARNING,
                    "Unable to track activity frames as the Activity %s has been destroyed.",
                    activityName
                )
            }
        }

    }

    /**
     * Expects a SentryInitializerImpl, an environment name and a release string, and fails if the
     * options are not SentryAndroidOptions.
     */
    override fun c(options: e3_2) {
        val sentryInitializerImpl = owner as SentryInitializerImpl
        val environment = firstArg as String
        val productVersion = secondArg as String
        (options as SentryAndroidOptions).apply {
            dsn = sentryInitializerImpl.application.getString(R.string.sentry_dsn)
            this.environment = environment
            release = productVersion
            // Default PII sending is turned off explicitly.
            sendDefaultPii = false
        }
    }

    /**
     * Expects c_2, s_2 and n_2. The helper's X call runs before b(session, 1), and the method
     * returns null in every case.
     */
    override fun d(): Any? {
        val sessionHelper = owner as c_2
        val session = firstArg as s_2
        val networkingService = secondArg as n_2


        sessionHelper.d.X(session, networkingService)
        sessionHelper.a.b(session, 1)

        return null
    }
}
