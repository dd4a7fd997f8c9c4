/*
 * Bundles unrelated deferred tasks behind one Runnable: the constructor stores a selector in kind
 * plus an owner and a payload, and run() casts both to the types its branch expects. Kinds 0
 * through 14 each have a branch, and any other value takes the last branch. Several branches wrap
 * a Runnable so that a follow-up call or error handler runs around it, others trigger navigation
 * with a Bundle of arguments, and the last two write Sentry scope data to disk. A caller must pair
 * each kind with matching owner and payload types, since a mismatch only shows up as a
 * ClassCastException when run() executes.
 */
package app.dispatch

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.m_2
import androidx.room.l_2
import androidx.room.`l_2$a`
import androidx.room.`l_2$b`
import androidx.room.u_2
import app.booking.ContentAction
import app.booking.domain.DomainBooking
import app.favourites.navigation.AddFavouriteNavigator
import app.favourites.navigation.ManageFavouritesNavigator
import app.history.HistoryCoordinatorImpl
import app.navigation2.NamesHost
import app.waiting.WaitingConfirmationNavigator
import b6.y_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import fi.taksitampere.mobile.R
import io.sentry.android.core.AppLifecycleIntegration
import io.sentry.b0_2
import java.io.Serializable
import java.util.Arrays
import ua.g_2
import ua.`g_2$a`
import v4.a0_2

/**
 * Runnable shared by many callers; [kind] selects which task runs with [owner] and [payload].
 */
class DispatchRunnable(val kind: Int, val owner: Any?, val payload: Any?) : Runnable {

    /**
     * Takes the Runnable first and the selector last, then forwards to the primary constructor so
     * both forms fill the same three fields.
     */
    constructor(payload: Runnable, owner: Any?, kind: Int) : this(kind, owner, payload)

    override fun run() {
        // Negative kinds and kinds above 14 also reach the else branch, which casts to the Sentry
        // cache types.
        when (kind) {
            0 -> {
                val timer = owner as DriverDetailsViewModel.SerialExecutor
                val delegate = payload as Runnable
                // The finally block runs scheduleNext() even when the delegate throws, and that
                // exception still propagates afterwards.
                try {
                    delegate.run()
                } finally {
                    timer.scheduleNext()
                }
            }
            1 -> {
                val queue = owner as m_2
                val command = payload as Runnable
                val offered = queue.d.offer(command)
                // When offer() refuses the command, the throw happens before a(), so a() is called
                // only after a successful enqueue.
                if (!offered) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.a()
            }
            2 -> {
                val label = owner as l_2
                val names = payload as Array<String>
                val key_tables = `l_2$b`.c
                // Each observer's b() receives this copy rather than the caller's array.
                val thisCollection = Arrays.copyOf(names, names.size)
                val observers = label.b
                // The loop over j runs while holding j's monitor, so code that changes j under the
                // same lock cannot interleave with it.
                synchronized(observers.j) {
                    for ((observer, tableIds) in observers.j) {
                        // Observers of the other instance are not notified here
                        if (observer !is `l_2$a`) {
                            tableIds.b(thisCollection)
                        }
                    }
                }
            }
            3 -> {
                val sendPing = payload as Runnable
                val sendTimeout = owner as u_2
                // Same pattern as kind 0: a() on the owner runs whether or not the wrapped
                // Runnable throws.
                try {
                    sendPing.run()
                } finally {
                    sendTimeout.a()
                }
            }
            4 -> {
                val logFailureMessage = owner as y_2
                val newListener = payload as c6.c_2<Any?>
                // The listener is completed through k() with x.a() unless c.c is a c6.a_2.b_2, in
                // which case it is cancelled with true instead.
                if (logFailureMessage.c.c !is c6.a_2.b_2) {
                    newListener.k(logFailureMessage.x.a())
                } else {
                    newListener.cancel(true)
                }
            }
            5 -> {
                val closeFile = payload as Runnable
                val MAXIMUM_READ_ATTEMPTS = owner as g_2.b_2
                // Exceptions from the wrapped Runnable are passed to p() on the enclosing instance
                // and not rethrown. Errors, which are not Exceptions, still escape.
                try {
                    closeFile.run()
                } catch (e: Exception) {
                    (MAXIMUM_READ_ATTEMPTS as `g_2$a`).`this$0`.p(e)
                }
            }
            6 -> {
                val dataIntent = payload as Intent
                jb.m_2.a(dataIntent)
            }
            7 -> {
                val completionSource = owner as FirebaseMessaging
                val completionSourceVariable = payload as TaskCompletionSource<Any?>
                val completionSourceVariableType = FirebaseMessaging.m
                try {
                    // The task completes either way, with a()'s value or with its exception, so a
                    // failure in a() never leaves run().
                    completionSourceVariable.setResult(completionSource.a())
                } catch (e: Exception) {
                    completionSourceVariable.setException(e)
                }
            }
            8 -> {
                val bookingId = owner as WaitingConfirmationNavigator
                val navigationStep = payload as String
                // The payload string travels under the "bookingId" key. A null navController skips
                // navigation without any error.
                bookingId.navController()?.l(R.id.nav_graph_waiting_confirmation_action_custom_cancellation_reason, s3.e_2.a(Pair("bookingId", navigationStep)))
            }
            9 -> {
                val domainBookingState = owner as DomainBooking
                val bundle = payload as HistoryCoordinatorImpl
                val bookingId = domainBookingState.id
                // A booking without an id causes no navigation at all.
                if (bookingId != null) {
                    bundle.navController()?.l(R.id.nav_graph_history_action_details, Bundle().apply { putString("bookingId", bookingId) })
                }

            }
            10 -> {
                val addFavouriteNavigator = owner as AddFavouriteNavigator
                val contentAction = payload as ContentAction
                val navController = addFavouriteNavigator.navController()
                if (navController != null) {
                    val navInflater = navController.j()
                    if (navInflater != null) {
                        // Inflation happens only when both navController() and its j() are
                        // non-null.
                        val addFavouriteGraph = navInflater.b(R.navigation.nav_graph_add_favourite)
                        addFavouriteNavigator.navController()?.let { viewModel ->
                            var args: Bundle? = null
                            // Only Favourite actions carry a type. Other actions, or a null type,
                            // navigate with null arguments.
                            val favouriteType = (contentAction as? ContentAction.Favourite)?.favouriteType
                            if (favouriteType != null) {
                                args = Bundle().apply {
                                    // The Bundle method is chosen by a class check. If
                                    // DomainFavouriteType were neither Parcelable nor
                                    // Serializable, an empty Bundle would still be passed.
                                    if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                                        putParcelable("favouriteType", favouriteType as Parcelable)
                                    } else if (Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                                        putSerializable("favouriteType", favouriteType as Serializable)
                                    }
                                }
                            }
                            viewModel.w(addFavouriteGraph, args)
                        }
                    }
                }

            }
            11 -> {
                val type = owner as DomainFavouriteType?
                val manageFavouritesNavigator = payload as ManageFavouritesNavigator
                // With a non-null type but a null navController, let yields null and the elvis
                // fallback runs, which also finds no controller and does nothing.
                type?.let {
                    manageFavouritesNavigator.navController()?.let { navController ->
                        val args = Bundle().apply {

                            if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                                putParcelable("favouriteType", type as Parcelable)
                            } else if (Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                                putSerializable("favouriteType", type as Serializable)
                            }
                        }
                        navController.l(R.id.nav_graph_manage_favourites_action_edit_add_favourite, args)
                    }
                } ?: manageFavouritesNavigator.navController()?.l(R.id.nav_graph_manage_favourites_action_edit_add_favourite, null)

            }
            12 -> {
                val onResult = owner as NamesHost
                val view = payload as a0_2
                // Navigates to the given graph with no arguments.
                onResult.navController()?.w(view, null)
            }
            13 -> {
                val uncaughtException = owner as AppLifecycleIntegration
                val hub = payload as b0_2
                // Hands the hub to the integration's h() method on this thread.
                uncaughtException.h(hub)
            }
            14 -> {
                val scopeObserver = owner as io.sentry.cache.h_2
                val tags = payload as Map<*, *>
                val binaryMessenger = scopeObserver.a
                // Persists the tags map as "tags.json" under the ".scope-cache" folder, rooted at
                // the owner's field a.
                io.sentry.cache.c_2.d(binaryMessenger, tags, ".scope-cache", "tags.json")
            }
            else -> {
                val tmp = owner as io.sentry.cache.h_2
                val binaryMessenger = payload as io.sentry.protocol.c_2
                val messenger = tmp.a
                // Same write as kind 14, but it stores the contexts object as "contexts.json".
                io.sentry.cache.c_2.d(messenger, binaryMessenger, ".scope-cache", "contexts.json")
            }
        }
    }
}
