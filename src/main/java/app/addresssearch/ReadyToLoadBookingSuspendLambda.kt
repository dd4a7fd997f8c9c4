/*
 * Loads an address draft from the current booking. A not-placed booking supplies its own data, a
 * missing booking gets a fresh DomainBooking, and any other status loads nothing.
 */
package app.addresssearch

import app.booking.domain.DomainBooking
import bookingstatus.BookingStatus2.NoBooking
import bookingstatus.BookingStatus2.NotPlacedBooking

internal class ReadyToLoadBookingSuspendLambda(
	private val viewModel: AddressViewModel,
) {
	suspend fun invokeSuspend() {
		when (val status = viewModel.addressFormatter.fetchCurrentBooking()) {
			is NotPlacedBooking -> viewModel.loadAddressDraft(status.domainBooking)
			is NoBooking -> viewModel.loadAddressDraft(DomainBooking())
			else -> Unit
		}
	}
}
