/*
 * A suspend block that, once launched, has the edit view model build its summary items from the
 * given booking.
 */
package app.booking.prebooking

import app.booking.domain.DomainBooking
import kotlinx.coroutines.CoroutineScope

internal class UpdateViasContinuation(
    private val viewModel: EditPrebookingViewModel,
    private val via: DomainBooking
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.buildSummaryItems(via)
    }
}
