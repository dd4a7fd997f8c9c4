/*
 * A closed set of one-shot booking UI events. Only the marker event carries data: the address
 * field whose map marker was selected.
 */
package app.booking3

import com.belronex.core.presentation.AddressFieldType

sealed class BookingUiEvent {
    data object ContentUpdatedEvent : BookingUiEvent()
    data object EtaFetchedEvent : BookingUiEvent()
    data object CoordinatesFetchedEvent : BookingUiEvent()
    data object PickupMapPinSelectedEvent : BookingUiEvent()
    data class OnMarkerSelectedEvent(val addressFieldType: AddressFieldType) : BookingUiEvent()
}
