package app.booking.navigation

import app.booking.ContentAction
import coupons.CouponsFlowHost
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The coupons flow's start as the flow view model's load action (a suspend call with the screen's
 * navigation params and a continuation): the host sets the manage-coupons graph. It runs on the main
 * thread, after the activity's nav host has its view (the host looks its nav controller up there).
 * The side menu opens the screen with no params; the host reads none, so [ContentAction.Acknowledge]
 * stands for them.
 */
class StartVpFlowReference(private val host: CouponsFlowHost) : Function2<Any?, Any?, Any?> {

    private val start: suspend ContentAction?.() -> Unit = {
        val params = this ?: ContentAction.Acknowledge
        withContext(Dispatchers.Main) { host.start(params) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(params: Any?, continuation: Any?): Any? =
        start.startCoroutineUninterceptedOrReturn(params as ContentAction?, continuation as Continuation<Unit>)
}
