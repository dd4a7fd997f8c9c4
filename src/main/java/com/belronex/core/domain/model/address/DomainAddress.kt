package com.belronex.core.domain.model.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import location.Coordinates
import java.util.UUID

/**
 * An address as the app uses it: the text shown to the user, the point on the map and the
 * location types (e.g. "airport") and dispatch address id the service gave it. A blank address
 * (a newly added via) has only its own id, which keeps its input field apart from the others.
 */
@Parcelize
data class DomainAddress(
    val id: String = UUID.randomUUID().toString(),
    var description: String? = null,
    val coordinates: Coordinates? = null,
    val types: List<String>? = null,
    val dispatchAddressId: String? = null,
    val isPlusCode: Boolean = false,
    val countryCode: String? = null,
    val postalCode: String? = null,
    /** Billing address lines of a card's address (with countryCode and postalCode); null elsewhere. */
    val street1: String? = null,
    val street2: String? = null,
    val city: String? = null,
    val state: String? = null,
) : Parcelable {
    /** The country as a card's billing address names it: the two-letter [countryCode]. */
    val country: String? get() = countryCode
}
