/*
 * Same wrapper as StartNavigationRef, except that the navigation params here must be non-null.
 */
package app.navigation

import kotlin.coroutines.Continuation
import com.belronex.core.domain.model.DomainNavigationParams
import app.navigation2.LauncherFlowCoordinatorImpl

// Second bound reference to the coordinator's start(DomainNavigationParams) function.
internal class StartNavigationRefAlt(private val receiver: LauncherFlowCoordinatorImpl) :
    Function2<DomainNavigationParams, Continuation<Unit>, Any?> {
    /**
     * The result is start's value or a suspension marker, so callers must handle both as a suspend
     * call would.
     */
    override fun invoke(p1: DomainNavigationParams, p2: Continuation<Unit>): Any? =
        receiver.start(p1, p2)
}
