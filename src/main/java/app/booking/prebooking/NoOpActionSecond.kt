/*
 * Empty action used as the initial secondary button action in EditPrebookingScreen.
 */
package app.booking.prebooking

object NoOpActionSecond : Function0<Unit> {
    operator override fun invoke() {
    }
}
