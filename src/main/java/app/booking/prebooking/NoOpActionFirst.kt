/*
 * Empty action used as the initial primary button action in EditPrebookingScreen.
 */
package app.booking.prebooking

object NoOpActionFirst : Function0<Unit> {
    operator override fun invoke() {
    }
}
