/*
 * Hands the outcome of a PendingResult to a FutureCompleter's future when invoked as a completion
 * handler: a null throwable sets the completed value, a CancellationException cancels the future,
 * and any other throwable is set as its exception. Each branch marks attemptedSetting first, then
 * clears tag, future and cancellationFuture only when the delegate accepts the outcome.
 */
package app.telemetry

import async.PendingResult
import concurrent.CompleterFuture
import concurrent.FutureCompleter
import java.util.concurrent.CancellationException

class CompleterCallback(val completer: FutureCompleter<Any?>, val deferred: PendingResult<Any?>) : (Throwable?) -> Unit {
    override fun invoke(th: Throwable?) {
        if (th == null) {
            // The value is read only on the no-error path.
            val value = deferred.completedValue()
            completer.attemptedSetting = true
            val future = completer.future
            // If future is null or set returns false, the completer keeps its references.
            if (future != null && future.delegate.set(value)) {
                completer.tag = null
                completer.future = null
                completer.cancellationFuture = null
            }
        } else if (th is CancellationException) {
            completer.attemptedSetting = true
            var someCompleter: CompleterFuture<Any?>? = completer.future
            if (someCompleter != null && someCompleter.delegate.cancel(true)) {
                completer.tag = null
                completer.future = null
                completer.cancellationFuture = null
            }
        } else {
            val completerFooPrime = completer
            completerFooPrime.attemptedSetting = true
            val completerBar = completerFooPrime.future
            if (completerBar != null && completerBar.delegate.setException(th)) {
                completerFooPrime.tag = null
                completerFooPrime.future = null
                completerFooPrime.cancellationFuture = null
            }
        }
    }
}
