/*
 * Decides which delivery type, if any, the delivery chip loads. load asks the partner
 * configuration source first, and a successful fetch yields the IxbeRia type carrying that URL
 * configuration. Only a failed fetch falls back to the repository's two delivery flags.
 */
package app.delivery

import app.booking.DeliveryType as DomainDeliveryType
import app.common.flow.TipLoader
import app.ixberia.GetIxbeRiaConfigurationUseCase
import app.ixberia.PartnerConfigurationSource
import app.result.Result
import configuration.ConfigurationRepository
import app.error.AppError
import url.DomainUrlConfiguration

class ShouldShowDeliveryChipUseCase(
    chipResultProvider: GetIxbeRiaConfigurationUseCase,
    private val deliverySettings: ConfigurationRepository,
) : TipLoader<DomainDeliveryType> {
    /**
     * Takes the constructor parameter's name, so calls in the class body go through this
     * PartnerConfigurationSource view of the provider.
     */
    @Suppress("UNCHECKED_CAST")
    private val chipResultProvider =
        chipResultProvider as PartnerConfigurationSource<Result<DomainUrlConfiguration>>

    /**
     * Standard is returned only when the chip is not hidden and standard delivery is enabled. A
     * hidden chip short-circuits, so the second flag is not read.
     */
    private suspend fun checkStandardDelivery(): Result<DomainDeliveryType> =
        if (!deliverySettings.isDeliveryChipHidden() &&
            deliverySettings.isStandardDeliveryEnabled()
        ) {
            Result.ResultSuccess(DomainDeliveryType.Standard)
        } else {
            Result.ResultError(AppError("Cannot show delivery"))
        }

    /**
     * Any partner error is dropped here; the caller sees only the fallback's result.
     */
    override suspend fun load(): Result<DomainDeliveryType> =
        when (
            val partnerResult =
                chipResultProvider.fetchConfiguration()
        ) {
            is Result.ResultSuccess ->
                Result.ResultSuccess(
                    DomainDeliveryType.IxbeRia(urlConfig = partnerResult.data)
                )

            is Result.ResultError -> checkStandardDelivery()
        }
}
