/*
 * Presents start of a bound LauncherFlowCoordinatorImpl as a two-argument function object; the
 * signature lists DomainNavigationParams and a Continuation, which gives the arity of 2.
 */
package app.booking.navigation

import com.belronex.core.domain.model.DomainNavigationParams
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import listener.StringListener
import app.navigation2.LauncherFlowCoordinatorImpl

class StartFlowStartRef(coordinator: LauncherFlowCoordinatorImpl) : FunctionReferenceImpl(
    2, coordinator, StringListener::class.java, "start",
    "start(Lcom/belronex/core/domain/model/DomainNavigationParams;" +
            "Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function2<Any?, Any?, Any?> {
    /**
     * p1 is cast to a nullable DomainNavigationParams and p2 to the continuation, and start's
     * result is returned unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (receiver as StringListener).start(p1 as DomainNavigationParams?, p2 as Continuation<Unit>)
}
