package listener

import app.intent.SuspendingEventSink
import com.belronex.core.domain.model.DomainNavigationParams
import kotlin.coroutines.Continuation

/**
 * Receives plain text messages, alongside the suspending event sink contract.
 */
public interface StringListener : SuspendingEventSink {
    fun onMessage(message: String)

    /**
     * Starts the flow with the given params; the continuation form of a suspending call, as the
     * start references invoke it.
     */
    fun start(params: DomainNavigationParams?, continuation: Continuation<Unit>): Any?

    fun goToDeprecationNotice(storeUrl: String)
}
