package app.booking

import url.DomainUrlConfiguration

/**
 * Standard carries no data; IxbeRia carries the URL configuration for its domain.
 */
sealed class DeliveryType {
    object Standard : DeliveryType()
    data class IxbeRia(
        val urlConfig: DomainUrlConfiguration,
    ) : DeliveryType()
}
