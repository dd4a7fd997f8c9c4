/*
 * When invoked, calls trackNoCoverageErrorShown on the stored view model.
 */
package app.booking.prebooking

class TrackNoCoverageErrorAltRef(private val receiver: EditPrebookingViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.trackNoCoverageErrorShown()
    }
}
