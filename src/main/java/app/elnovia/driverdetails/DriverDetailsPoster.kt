/*
 * Rebuilds the view model's message content and posts it whenever a booking arrives; the booking
 * argument is unused.
 */
package app.elnovia.driverdetails

import androidx.lifecycle.MutableLiveData
import app.booking.domain.DomainBooking
import message.MessageContent

class DriverDetailsPoster(
    private val liveData: MutableLiveData<MessageContent>,
    private val viewModel: DriverDetailsViewModel
) :
    (DomainBooking) -> Unit {

    override fun invoke(booking: DomainBooking) {
        // postValue hands the value to the main thread, so this may run off it; if several posts
        // land before dispatch, only the last is delivered.
        liveData.postValue(viewModel.toMessageContent())
    }
}
