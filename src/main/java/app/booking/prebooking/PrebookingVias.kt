package app.booking.prebooking

import androidx.lifecycle.viewModelScope
import app.booking.domain.DomainBooking
import app.error.AppError
import app.result.Result
import app.session.SessionProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The edit-prebooking screen's via stops. A stop added ([AddViaReference]) or removed keeps the
 * edited route in memory (the placed prebooking, which the save sends); the via search writes the
 * chosen address there, and [OnViaSetCoroutine] reads the vias back ([viasFetcher]) and redraws.
 * Without a session (an edit screen whose builder sets none) nothing is kept.
 */
class PrebookingStopsStore(private val session: SessionProvider?) {

    /** Keeps [booking]'s stops on the prebooking in memory; a via not chosen yet (no place) is left out. */
    fun confirm(booking: DomainBooking) {
        val session = session ?: return
        val current = when (val state = session.getSessionState()) {
            is Result.Success -> state.data
            is Result.Error -> return
        }
        session.createSession(current.copy(vias = booking.vias?.filter { it.coordinates != null }))
    }

    /** The prebooking in memory, whose vias the via search changed. */
    fun fetch(): Result<DomainBooking> = session?.getSessionState() ?: Result.Error(AppError("No prebooking in memory"))
}

/** Where the edit screen reads back the vias the via search kept. */
val EditPrebookingViewModel.viasFetcher: PrebookingStopsStore get() = bookingConfirmationService

/** A via stop was added: the fields show it and the route in memory keeps it ([addViaCoroutine]). */
suspend fun EditPrebookingViewModel.fetchAvailableJourneys(booking: DomainBooking) = addViaCoroutine(this, booking)

/** The vias changed: the fields are drawn again for [booking] ([UpdateViasContinuation]), then the fare banner. */
suspend fun EditPrebookingViewModel.updateVias(booking: DomainBooking) {
    coroutineScope { UpdateViasContinuation(this@updateVias, booking).invoke(this) }
    refreshFareBanner(booking)
}

/** The clear button of via [id]: the via leaves the route ([RemoveViaCoroutine]), then the fare banner is refreshed. */
fun EditPrebookingViewModel.removeVia(id: String) {
    val updated = booking?.let { it.copy(vias = it.vias?.filter { via -> via.id != id }) } ?: return
    booking = updated
    stopLabels.remove(id)
    viewModelScope.launch(Dispatchers.IO) {
        RemoveViaCoroutine(this@removeVia, updated).run()
        RemoveViaDelayCoroutine(this@removeVia).run()
    }
}

/** The pickup cell's edit action ([EditPickupAddressReference]): opens the pickup search. */
fun EditPrebookingViewModel.requestEditPickupAddress() = onEditClick()
