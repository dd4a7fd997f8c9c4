/*
 * Function object that forwards each invocation to the view model's trackNoCoverageErrorShown.
 */
package app.booking.prebooking

class TrackNoCoverageErrorRef(private val receiver: EditPrebookingViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.trackNoCoverageErrorShown()
    }
}
