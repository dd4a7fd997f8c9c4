package app.booking3

import app.map.model.AddressMapMarkerModel
import app.map.model.MapMarkerChipEtaModel

/**
 * Puts the pickup ETA the view model has now (pendingEta) on the pickup marker's chip; with no ETA
 * the chip is hidden.
 */
class ShowCoverageRouteUpdater(
    private val viewModel: BookingViewModel,
) : (AddressMapMarkerModel) -> AddressMapMarkerModel {
    override fun invoke(marker: AddressMapMarkerModel): AddressMapMarkerModel {
        val eta = viewModel.pendingEta
        return marker.copy(chip = MapMarkerChipEtaModel(eta != null, eta))
    }
}
