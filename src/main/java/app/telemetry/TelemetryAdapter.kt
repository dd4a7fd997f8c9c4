/*
 * Bundles several unrelated single-method callbacks in one class. Each override casts the
 * constructor's target and context to the types its interface needs, so the pair passed in must
 * match the callback that will be invoked, or a ClassCastException follows. The callbacks write
 * sentry-* entries onto a carrier, check whether an event context has stored events, resume a
 * coroutine with an authorization configuration, pass an object built from a scope and transaction
 * to scope.t, hand a list to an uploader's store, and pass a File and hint value to m1_2.d.
 */
package app.telemetry

import android.database.sqlite.SQLiteDatabase
import androidx.appcompat.widget.p_2
import auth.AuthDataSource
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.e3_2
import io.sentry.h0_2
import io.sentry.m1_2
import io.sentry.m_2
import io.sentry.n0_2
import io.sentry.s1_2
import io.sentry.t1_2
import java.io.File
import kotlin.coroutines.Continuation
import locking.Guard
import logging.AppLog
import net.openid.appauth.c_2
import offers.OfferController
import persistence.EventStore
import transport.EventContext
import upload.EventUploader

@Suppress("UNCHECKED_CAST")
class TelemetryAdapter(kind: Int, private val target: Any, private val context: Any) : Guard.Block, EventStore.Function, c_2.b_2, io.sentry.util.b_2.a_2, t1_2, s1_2.a_2 {
    override fun a(carrier: m_2) {
        val options = target as e3_2
        val scope: h0_2 = context as h0_2
        var baggage: io.sentry.c_2? = carrier.e as io.sentry.c_2?
        if (baggage == null) {
            baggage = io.sentry.c_2(options.logger)
            carrier.e = baggage
        }
        // baggage.c works as a once-only flag: entries are written while it is true and it is set
        // false afterwards, so repeat calls leave them untouched.
        if (baggage.c) {
            val propagation = scope.m()
            val user = scope.w()
            baggage.d("sentry-trace_id", (propagation.a as io.sentry.protocol.r_2).toString())
            baggage.d("sentry-public_key", m_2(options.dsn).d as String)
            baggage.d("sentry-release", options.release)
            baggage.d("sentry-environment", options.environment)
            // With no user, the user segment entry is written as null.
            val protocol = if (user != null) io.sentry.c_2.c(user) else null
            baggage.d("sentry-user_segment", protocol)
            baggage.d("sentry-transaction", null)
            baggage.d("sentry-sample_rate", null)
            baggage.d("sentry-sampled", null)
            baggage.c = false
        }
    }

    override fun apply(value: Any?): Any {
        val store = target as EventStore
        val eventContext = context as EventContext
        val database = value as SQLiteDatabase
        // Returns false without querying when no context id is found; otherwise the result comes
        // from reading a LIMIT 1 existence query for that id.
        val contextId = EventStore.findContextId(database, eventContext)
        return if (contextId == null) false else EventStore.readCursor(
            store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString())),
            p_2(3)
        ) as Boolean
    }

    override fun b(configuration: c_2?, exception: net.openid.appauth.a_2?) {
        val continuation = target as Continuation<c_2?>
        val source = context as AuthDataSource
        // An error is only logged; the continuation is still resumed, with a configuration that
        // may be null.
        if (exception != null) {
            AppLog.error(OfferController.tagFor(source), "Error fetching authorization service configuration: ${exception.x}")
        }
        continuation.resumeWith(Result.success(configuration))
    }

    override fun c(scope: h0_2) {
        val activityLifecycleIntegration = target as ActivityLifecycleIntegration
        val transaction = context as n0_2
        scope.t(io.sentry.android.core.c_2(scope, transaction, activityLifecycleIntegration))
    }

    override fun execute(): Any? {
        val uploader = target as EventUploader
        val list = context as Iterable<*>
        // The whole list goes to the store in one call, and the block's result is always null.
        uploader.store.acceptAll(list)
        return null
    }

    override fun f(value: Any?) {
        m1_2.d(target as m1_2, context as File, value as io.sentry.hints.k_2)
    }
}
