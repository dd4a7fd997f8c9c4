package booking

import com.belronex.core.domain.model.address.DomainAddress

/**
 * One-off signals from the booking view model's pickup handling to the sheets: the pickup was
 * resolved to an address, an address marker was tapped for editing, or the booking was reset.
 */
sealed class BookingUiEvent {
    data object PickupResolved : BookingUiEvent()
    data object EditPickup : BookingUiEvent()
    data object EditDestination : BookingUiEvent()
    data class EditStop(val address: DomainAddress) : BookingUiEvent()
    data object Reset : BookingUiEvent()
}
