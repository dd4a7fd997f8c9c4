package vehicles

import app.booking.domain.FleetListModel
import app.fare.source.FareRepository
import app.result.Result
import eta.EtaUseCase
import eta.GetEtaUseCaseImpl
import location.Coordinates

/**
 * Asks the backend's pickup ETA for the point. An approximate device fix still gets the ETA of the
 * point it gives, since the pickup pin stands there. The offered vehicles are those of the fleets
 * the offer screen last loaded for the route (kept in [fareRepository]).
 */
class VehicleRepositoryImpl(
    etaUseCase: GetEtaUseCaseImpl,
    private val fareRepository: FareRepository,
) : VehicleRepository {
    private val etaUseCase: EtaUseCase = etaUseCase

    override suspend fun getClosestVehicleEta(coordinates: Coordinates, isApproximate: Boolean): Int? =
        when (val result = etaUseCase.getEtaMinutes(coordinates.latitude, coordinates.longitude)) {
            is Result.ResultSuccess -> result.data
            is Result.ResultError -> null
        }

    override suspend fun getVehicles(): Result<FleetListModel> = fareRepository.getFareRange()
}
