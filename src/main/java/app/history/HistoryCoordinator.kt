/*
 * Declares the history flow's navigation and booking steps. HistoryCoordinatorImpl implements them
 * by posting runnables to the current activity's UI thread. Suspending members call repositories
 * or pickers before they navigate. Most of the other members only post a screen change and return
 * at once.
 */
package app.history

import app.booking.ContentAction
import app.booking.domain.DomainBooking
import app.event.DomainEvent
import app.intent.SuspendingEventSink
import app.result.Result
import app.result.UiState

import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.favourites.DomainFavourite

import java.time.ZonedDateTime

interface HistoryCoordinator : SuspendingEventSink {
    suspend fun onPreBookingUpdateSucceeded()
    suspend fun onBackFromEditPrebooking()
    suspend fun goToElnoVia(booking: DomainBooking)

    /**
     * The implementation passes from and to unchanged to the date picker, and the chosen value
     * comes back wrapped in a Result.
     */
    suspend fun pickDate(
        from: ZonedDateTime?,
        to: ZonedDateTime?
    ): Result<ZonedDateTime>

    suspend fun pickTime(from: ZonedDateTime?): Result<ZonedDateTime>

    fun showHistoryList()
    /**
     * The implementation always returns Unit, even when there is no current activity and nothing
     * is posted.
     */
    fun openHistory(): Unit?

    fun showBookingEdit()
    fun showDestinationEdit()
    fun showPickupEdit()
    fun showEditDate()

    fun showPrebookingCancel()
    fun showRideDetails()
    fun showElnoVia()
    fun showPrebookingList()
    fun openPrebookingEdit()
    fun navigateBack(): Unit?
    fun showEditConfirmation()
    fun showHistoryNavigation()
    fun showPricing(pricing: DomainBookingPricing)
    fun showRideCancelled()
    fun showDialog()
    fun showHistoryError()
    fun showRetryDialog()

    fun removeFavourite(id: String)
    fun navigateToResult(params: ContentAction.EditFavourite)
    fun navigateTo(params: ContentAction.CreateFavourite)
    fun showBookingDetails(booking: DomainBooking)
    fun openFleetDetails(fleetId: String)
    fun openBooking(booking: DomainBooking)
    fun showMessage(message: String?)
    fun openFavourite(favourite: DomainFavourite)
    /**
     * The implementation hands the event to the calendar launcher and returns that launcher's
     * UiState as it is.
     */
    fun handleEvent(event: DomainEvent): UiState
}
