/*
 * Runs one of sixteen unrelated jobs, chosen by the int c and applied to the object d, which each
 * branch casts to the type it needs. A wrong pairing of c and d fails with ClassCastException when
 * the job runs, not when the object is built. Branches 6 and 9 hand off to private helpers: one
 * starts a delegate worker once its constraints hold, the other writes a queue to storage. The
 * other branches are short: locale syncing, folding input commands, navigation calls, a background
 * swap, a timeout warning, reading stored files, and pushing options to observers.
 */
package androidx.activity

import android.content.ComponentName
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.Log

import androidx.work.impl.workers.ConstraintTrackingWorker

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

import fi.taksitampere.mobile.R

import io.sentry.e3_2

import java.lang.ref.WeakReference

import jb.n0_2

import onboarding.OnboardingFlowCoordinatorImpl

import app.favourites.navigation.ManageFavouritesNavigator

import profile.NamesHost

import navigation.BackPressAction

import theme.ThemeColors

class l_2(
    @JvmField val d: Any,
    @JvmField val c: Int,
) : Runnable {

    override fun run() {
        // Every value of c not listed here, including 0 and negatives, falls to the final branch,
        // which casts d to e3_2.
        when (c) {
            1 -> {
                val context = d as Context
                // Below API 33 the sync is skipped and only the flag at the end of this branch is
                // set.
                if (Build.VERSION.SDK_INT >= 33) {
                    val component = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // After this block enables the component, the setting reads 1, so later runs
                    // skip the whole sync for as long as that setting holds.
                    if (context.packageManager.getComponentEnabledSetting(component) != 1) {
                        val appLocales: s3.k_2
                        if (s3.a_2.b()) {
                            var localeManager: Any? = null
                            val iterator = i.d_2.Y.a_2()
                            while (iterator.hasNext()) {
                                // A cleared weak reference yields null and is skipped by continue;
                                // the loop stops at the first delegate whose f() is non-null.
                                val delegate = (iterator.next() as WeakReference<*>).get() as i.d_2? ?: continue
                                val delegateContext = delegate.f()
                                if (delegateContext != null) {
                                    localeManager = delegateContext.getSystemService("locale")
                                    break
                                }
                            }
                            // With no live delegate context this falls back to s3.k_2.b.
                            appLocales = if (localeManager != null) {
                                s3.k_2.f(i.d_2.b_2.a(localeManager))
                            } else {
                                s3.k_2.b
                            }
                        } else {
                            // Otherwise this uses the static i.d_2.q, or s3.k_2.b when that is
                            // null.
                            appLocales = i.d_2.q ?: s3.k_2.b
                        }

                        // Nothing set at runtime: push the stored locales to the framework.
                        if (appLocales.e()) {
                            val storedLocales = i.r_2.b(context)
                            val systemService = context.getSystemService("locale")
                            if (systemService != null) {
                                i.d_2.b_2.b(systemService, i.d_2.a_2.a(storedLocales))
                            }
                        }

                        context.packageManager.setComponentEnabledSetting(
                            component,
                            1,
                            1,
                        )
                    }
                }
                // Set on every run of this branch, whatever the API level or component state.
                i.d_2.X = true
            }
            // Runs the stored lambda and discards its result.
            2 -> (d as Function0<*>).invoke()
            3 -> {
                val inputService = d as m2.d0_2
                inputService.n = null
                // Null means no command touched that setting, so only the net effect of the batch
                // is kept.
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val commands = inputService.m
                val count = commands.q
                if (count > 0) {
                    val content = commands.c
                    var index = 0
                    // Folds the queued commands in order: ordinal 0 sets both flags to true,
                    // ordinal 1 sets both to false, and ordinals 2 and 3 change only the keyboard
                    // flag, and only when input was not stopped earlier in the batch. For example,
                    // ordinal 1 followed by an ordinal 2 or 3 command leaves both flags false,
                    // because the keyboard command after the stop is ignored.
                    do {
                        val command = content[index] as m2.d0_2.a_2
                        val ordinal = command.ordinal
                        if (ordinal == 0) {
                            startInput = true
                            showKeyboard = true
                        } else if (ordinal == 1) {
                            startInput = false
                            showKeyboard = false
                        } else if ((ordinal == 2 || ordinal == 3) && startInput != false) {
                            showKeyboard = command == m2.d0_2.a_2.ShowKeyboard
                        }
                    } while (++index < count)
                }
                // Clears the queue so the next run does not apply the same commands again.
                commands.f()
                val inputMethods = inputService.b_5
                // c() runs before the keyboard call when the net result is a start, and after it
                // when the net result is a stop; with neither, c() is not called.
                if (startInput == true) {
                    inputMethods.c()
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        inputMethods.e()
                    } else {
                        inputMethods.d()
                    }
                }
                if (startInput == false) {
                    inputMethods.c()
                }
            }
            4 -> {
                f_2.k(d)
                throw NullPointerException()
            }
            5 -> androidx.work.impl.background.systemalarm.c_2.b(d as androidx.work.impl.background.systemalarm.c_2)
            6 -> a()
            7 -> {
                val handler = d as m8.a_2
                val directory = handler.i
                val logger = handler.e
                if (o7.c_2.b(directory, logger)) {
                    try {
                        // The directory is listed only after b confirms it, and j is set from g
                        // before any file is parsed.
                        handler.j = handler.g.invoke()
                        val files = o7.c_2.d(directory, logger)
                        if (files != null) {
                            for (file in files) {
                                val reader = handler.f
                                // Files with other names are ignored. crash_log is read by
                                // o7.c_2.f and the other two through handler.d with reader f. A
                                // null read sets the matching field to null.
                                when (file.name) {
                                    "crash_log" -> {
                                        val text = o7.c_2.f(file, logger)
                                        handler.m = if (text != null) handler.b.a(text) as m8.h_2? else null
                                    }
                                    "user_information" -> {
                                        val text = handler.d(file, reader)
                                        handler.k = if (text != null) handler.d.a(text) as y6.g_2? else null
                                    }
                                    "network_information" -> {
                                        val text = handler.d(file, reader)
                                        handler.l = if (text != null) handler.c.a(text) as y6.d_2? else null
                                    }
                                }
                            }
                        }
                    } catch (e: SecurityException) {
                        // Only SecurityException is caught: it is logged at ERROR for MAINTAINER
                        // and TELEMETRY, and any file not yet read stays unread.
                        x6.a_2.b_2.a(
                            handler.e,
                            x6.a_2.c_2.ERROR,
                            listOf(x6.a_2.d_2.MAINTAINER, x6.a_2.d_2.TELEMETRY),
                            m8.d_2.c,
                            e,
                            48,
                        )
                    } finally {
                        // Runs after success, after a caught SecurityException, and before any
                        // other exception propagates.
                        handler.b()
                    }
                }
            }
            8 -> (d as eb.f_2).c(false)
            9 -> b()
            10 -> {
                val request = d as n0_2.a_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${request.a.action} finishing.")
                // trySetResult completes the pending task with null and has no effect if the task
                // has already finished.
                request.b.trySetResult(null)
            }
            11 -> {
                val coordinator = d as OnboardingFlowCoordinatorImpl
                // Nothing happens when no nav controller is available; the same holds for the two
                // similar branches below.
                coordinator.getNavController()?.q(R.id.nav_graph_onboarding_name, true)
            }
            12 -> {
                val activity = d as BookingActivity
                val screen = activity.currentScreen()
                // With no current screen, or a screen without a rounded background, the container
                // gets no background.
                if (screen == null || !screen.hasRoundedBackground()) {
                    activity.binding.container.background = null
                } else {
                    // Builds a shape from the two style resources with ba.a_2(0), fills it with
                    // the theme's colorSurface and installs it as the container background.
                    val shapeBuilder = ba.i_2.a(
                        activity,
                        com.stripe.android.R.style.ShapeAppearance_MaterialComponents_MediumComponent,
                        R.style.ShapeAppearanceOverlay_RoundedCornerShape,
                        ba.a_2(0),
                    )
                    val shape = ba.i_2(shapeBuilder)
                    val drawable = ba.f_2(shape)
                    drawable.m(
                        ColorStateList.valueOf(
                            ThemeColors.colorFromAttr(activity, com.stripe.android.R.attr.colorSurface),
                        ),
                    )
                    activity.binding.container.background = drawable
                }
            }
            13 -> {
                val manager = d as ManageFavouritesNavigator
                manager.getNavController()?.q(
                    R.id.nav_graph_manage_favourites_edit_favourite,
                    false,
                )
            }
            14 -> {
                val location = d as NamesHost
                location.getNavController()?.q(R.id.nav_graph_profile_user_profile, false)
            }
            15 -> {
                val action = d as BackPressAction
                val activity = action.screen.hostActivity()
                // Does nothing when the screen has no host activity.
                activity?.onBackPressed()
            }
            else -> {
                val options = d as e3_2
                // Each observer receives release, ProGuard UUID, SDK version, dist, environment
                // and tags, in that order.
                for (observer in options.getOptionsObservers()) {
                    observer.f(options.getRelease())
                    observer.e(options.getProguardUuid())
                    observer.b(options.getSdkVersion())
                    observer.c(options.getDist())
                    observer.d(options.getEnvironment())
                    observer.a(options.getTags())
                }
            }
        }
    }

    /**
     * Starts the delegate worker named in the input data only when its constraints are met, and
     * otherwise settles Z. A missing class name, a delegate that cannot be created or a missing
     * work spec each give a_3(). Unmet constraints give b_2(), which the log calls a retry.
     */
    private fun a() {
        val worker = d as ConstraintTrackingWorker
        // Returns at once, leaving Z untouched, when Z's state c is already a b_2.
        if (worker.Z.c is c6.a_2.b_2) {
            return
        }

        val className = worker.d.b.a
            .get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME") as? String
        val log = r5.h_2.d()
        if (className.isNullOrEmpty()) {
            log.b(e6.a_2.a, "No worker to delegate to.")
            worker.Z.i(androidx.work.c_2.a_2.a_3())
            return
        }

        // Creates the delegate through the factory d.d from c, the class name and y; C1 holds it
        // for the listener below.
        worker.C1 = worker.d.d.a(
            worker.c,
            className,
            worker.y,
        )
        if (worker.C1 == null) {
            log.a(e6.a_2.a, "No worker to delegate to.")
            worker.Z.i(androidx.work.c_2.a_2.a_3())
            return
        }

        val workManager = s5.c0_2.d(worker.c)
        val searchNow = workManager.c.f()
        // Looks the spec up by this worker's own id d.a, so the constraints checked are those of
        // this work.
        val workSpec = searchNow.q(worker.d.a.toString())
        if (workSpec == null) {
            worker.Z.i(androidx.work.c_2.a_2.a_3())
            return
        }

        // The tracker gets only this one spec, so c(uuid) answers for this work alone.
        val workConstraintsTracker = w5.d_2(workManager.j, worker)
        workConstraintsTracker.d(listOf(workSpec))

        val uuid = worker.d.a.toString()
        if (!workConstraintsTracker.c(uuid)) {
            log.a(e6.a_2.a, "Constraints not met for delegate $className. Requesting retry.")
            worker.Z.i(androidx.work.c_2.a_2.b_2())
            return
        }
        log.a(e6.a_2.a, "Constraints met for delegate $className")
        try {
            val innerFuture = worker.C1!!.c()
            // The listener z1.w_2(5, worker, innerFuture) runs on executor d.c when the delegate's
            // future finishes.
            innerFuture.a(
                z1.w_2(5, worker, innerFuture),
                worker.d.c,
            )
        } catch (e: Throwable) {
            val tag = e6.a_2.a
            val message = "Delegated worker $className threw exception in startWork."
            // Logs the exception only when the logger's level c is 3 or lower.
            if ((log as r5.h_2.a_2).c <= 3) {
                Log.d(tag, message, e)
            }
            // Y is read under lock X: when Y is set the outcome is b_2(), the retry the log line
            // names, and otherwise it is a_3().
            synchronized(worker.X) {
                if (!worker.Y) {
                    worker.Z.i(androidx.work.c_2.a_2.a_3())
                } else {
                    log.a(tag, "Constraints were unmet, Retrying.")
                    worker.Z.i(androidx.work.c_2.a_2.b_2())
                }
            }
        }
    }

    /**
     * Writes the queue items under key b as one string, with separator c after each item. Items x
     * and y with separator ; give x;y;, and an empty queue gives an empty string. Holding the lock
     * on d keeps the list from changing while it is joined and committed.
     */
    private fun b() {
        val queue = d as jb.c0_2
        synchronized(queue.d) {
            val editor = queue.a.edit()
            val key = queue.b
            val builder = StringBuilder()
            for (item in queue.d) {
                builder.append(item)
                builder.append(queue.c)
            }
            editor.putString(key, builder.toString()).commit()
        }
    }
}
