/*
 * Takes a Continuation but ignores it, calling goToRideRating directly and returning Unit rather
 * than a suspension result.
 */
package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl
import kotlin.coroutines.Continuation

internal class GoToRideRatingAction(
    private val receiver: ElnoViaCoordinatorImpl,
) : Function1<Continuation<*>, Unit> {
    override operator fun invoke(p1: Continuation<*>): Unit = receiver.goToRideRating()
}
