/*
 * Turns a LauncherFlowCoordinatorImpl into a two-argument function value in continuation-passing
 * form, accepting nullable navigation params.
 */
package app.navigation

import kotlin.coroutines.Continuation
import com.belronex.core.domain.model.DomainNavigationParams
import app.navigation2.LauncherFlowCoordinatorImpl

// Bound reference to the coordinator's start(DomainNavigationParams) function.
internal class StartNavigationRef(private val receiver: LauncherFlowCoordinatorImpl) :
    Function2<DomainNavigationParams?, Continuation<Unit>, Any?> {
    /**
     * The Any? result follows the suspend calling convention: it is either start's value or a
     * suspension marker.
     */
    override fun invoke(p1: DomainNavigationParams?, p2: Continuation<Unit>): Any? =
        receiver.start(p1, p2)
}
