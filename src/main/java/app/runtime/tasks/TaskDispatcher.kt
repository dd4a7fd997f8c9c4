/*
 * Dispatches many unrelated jobs through one Runnable: the constructor's type picks a branch in
 * run, which casts target to the class that branch expects and does its work. A target whose class
 * doesn't match the chosen type fails with ClassCastException at the cast. Two branches hand off
 * to private helpers that hold a lock while they change the target's state. The others call into
 * the target directly; the navigator branches act only when a nav controller is present.
 */
package app.runtime.tasks

import android.content.Context
import androidx.appcompat.widget.s1_2
import androidx.room.j_2
import com.google.firebase.messaging.FirebaseMessaging
import emoji.MetadataListReader
import events.EventSource
import fi.taksitampere.mobile.R
import fonts.FontFiles
import fonts.FontProviderBuilder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import listeners.ListenerAdapter
import timers.DelayTimer
import tracing.Tracer
import updates.UpdateScheduler
import worklog.WorkLogger

/**
 * Runs one of several small tasks on [target]; [type] selects which one.
 */
class TaskDispatcher(val target: Any, val type: Int) : Runnable {

    /**
     * Runs under j.m, so these three steps happen together for any other code that locks the same
     * monitor; h is closed only when it is non-null.
     */
    private fun closeResource() {
        val j = target as j_2
        synchronized(j.m) {
            j.g = false
            j.i.d()
            j.h?.close()
        }
    }

    /**
     * Starts the work at most once per handler: Y moves from 0 to 1 on the first call, and later
     * calls only log. If handler.x.x.j(handler.F1, null) returns true, a timeout is armed for the
     * id; otherwise handler.c() runs instead.
     */
    private fun onAllConstraintsMet() {
        val handler = target as androidx.work.impl.background.systemalarm.c_2
        if (handler.Y == 0) {
            handler.Y = 1
            WorkLogger.get().log(androidx.work.impl.background.systemalarm.c_2.G1, "onAllConstraintsMet for " + handler.q)
            if (handler.x.x.j(handler.F1, null)) {
                val timer = handler.x.q
                val id = handler.q
                synchronized(timer.lock) {
                    WorkLogger.get().log(DelayTimer.TAG, "Starting timer for $id")
                    // The old timer for this id is stopped before the new runnable and the handler
                    // are stored under the same id in timerMap and listenerMap.
                    timer.stopTimer(id)
                    val runnable = DelayTimer.TimeoutRunnable(timer, id)
                    timer.timerMap.put(id, runnable)
                    timer.listenerMap.put(id, handler)
                    // ten minutes
                    timer.scheduler.handler.postDelayed(runnable, 600000L)
                }
            } else {
                handler.c()
            }
        } else {
            WorkLogger.get().log(androidx.work.impl.background.systemalarm.c_2.G1, "Already started work for " + handler.q)
        }
    }

    override fun run() {
        val t = target
        when (type) {
            // The target's return value is discarded.
            0 -> { (t as Function0<*>).invoke(); return }
            1 -> {
                // fetches the emoji font, builds its metadata and reports the result to the load callback
                val r = t as androidx.emoji2.text.g_2.b_2
                // With no callback in r.h there is nothing to report to, so the branch returns
                // before fetching anything.
                synchronized(r.d) { if (r.h != null) {} else return }
                try {
                    val res = r.d()
                    val c = res.resultCode
                    if (c == 2) { synchronized(r.d) {} }
                    // Any result code other than 0 becomes an exception, which the catch below
                    // reports through r.h.
                    if (c != 0) throw RuntimeException("fetchFonts result is not OK. ($c)")
                    var b: androidx.emoji2.text.h_2? = null
                    try {
                        // The two trace sections nest, and each endSection sits in a finally, so
                        // every begin is paired with an end even when creating the typeface or
                        // mapping the file throws.
                        Tracer.Sections.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val tf = FontProviderBuilder.impl.createTypeface(r.a, arrayOf(res), 0)
                        val buf = FontFiles.mmap(r.a, res.uri)
                        // A null from either step aborts with an exception, which is reported the
                        // same way as a failed fetch.
                        if (buf == null || tf == null) throw RuntimeException("Unable to open file.")
                        try {
                            Tracer.Sections.beginSection("EmojiCompat.MetadataRepo.create")
                            b = androidx.emoji2.text.h_2(tf, MetadataListReader.read(buf))
                        } finally { Tracer.Sections.endSection() }
                    } finally {
                        Tracer.Sections.endSection()
                    }
                    synchronized(r.d) { r.h?.b(b) }
                    // r.b() runs after reporting on both the success path and the failure path.
                    r.b()
                } catch (e: Throwable) {
                    synchronized(r.d) { r.h?.a(e) }
                    r.b()
                }
                return
            }
            2 -> {
                val c = t as Context
                // Each run builds a fresh executor with zero core threads and at most one thread;
                // because keep-alive is zero, its thread ends as soon as it is idle.
                ThreadPoolExecutor(0,
                    1,
                    0,
                    TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue<Runnable>()
                ).execute(s1_2(c, 4))
                return
            }
            3 -> { closeResource(); return }
            4 -> {
                androidx.activity.f_2.k(t)
                // always fails: the enclosing instance is null here
                throw NullPointerException("this\$0")
            }
            5 -> { onAllConstraintsMet(); return }
            6 -> { (t as UpdateScheduler).update(); return }
            7 -> {
                val r = t as EventSource
                val l = ListenerAdapter(r)
                // Each run wraps r in a new adapter and registers it, so running this twice
                // registers two adapters.
                r.registry.register(l)
                return
            }
            8 -> {
                val messaging = t as FirebaseMessaging
                if (messaging.e()) {
                    messaging.g()
                }
                return
            }
            9 -> {
                val o = t as onboarding.OnboardingFlowCoordinatorImpl
                val a = o.activityProvider.getCurrentActivity()
                // When there is no current activity, nothing is finished.
                a?.finish()
                return
            }
            10 -> {
                val a = t as app.favourites.navigation.AddFavouriteNavigator
                val nc = a.getNavController()
                // A missing nav controller makes this branch a no-op, and the same holds in the
                // next two branches.
                nc?.navigateUp()
                return
            }
            11 -> {
                val n = t as payments.PaymentMethodsNavigator
                val nc = n.getNavController()
                nc?.navigate(R.id.nav_graph_manage_payment_methods_action_add_card, null)
                return
            }
            12 -> {
                val n = t as profile.ProfileNavigator
                val nc = n.getNavController()
                nc?.navigate(R.id.nav_graph_profile_action_edit_names, null)
                return
            }
            13 -> {
                val n = t as app.tips2.TipsNavigator
                val nc = n.getNavController()
                val c = nc?.getNavInflater()
                if (c != null) {
                    val graph = c.inflate(R.navigation.nav_graph_tips)
                    // The controller is fetched a second time for setGraph; if that call returns
                    // null, the inflated graph is not used.
                    val navController = n.getNavController()
                    navController?.setGraph(graph, null)
                }
                return
            }
            else -> {
                // Every type outside 0 to 13 lands here, so any such type needs a target of this
                // class.
                val exec = t as io.sentry.android.core.l_2
                exec.g = exec.a(null, true)
                return
            }
        }
    }
}
