package vehicles

import app.result.Result
import eta.EtaUseCase
import eta.GetEtaUseCaseImpl
import location.Coordinates

/**
 * Asks the backend's pickup ETA for the point. An approximate device fix still gets the ETA of the
 * point it gives, since the pickup pin stands there.
 */
class VehicleRepositoryImpl(
    etaUseCase: GetEtaUseCaseImpl,
) : VehicleRepository {
    private val etaUseCase: EtaUseCase = etaUseCase

    override suspend fun getClosestVehicleEta(coordinates: Coordinates, isApproximate: Boolean): Int? =
        when (val result = etaUseCase.getEtaMinutes(coordinates.latitude, coordinates.longitude)) {
            is Result.ResultSuccess -> result.data
            is Result.ResultError -> null
        }
}
