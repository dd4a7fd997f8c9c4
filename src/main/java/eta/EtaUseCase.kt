package eta

import app.result.Result

/**
 * Use case that returns the estimated time of arrival (ETA)
 * for a given location.
 *
 * ETA is expressed in minutes.
 */
interface EtaUseCase {

    /**
     * Returns the estimated arrival time, in minutes,
     * for the given location.
     *
     * @param latitude latitude of the location
     * @param longitude longitude of the location
     * @return Result containing ETA in minutes on success, or an error on failure
     */
    suspend fun getEtaMinutes(
        latitude: Double,
        longitude: Double
    ): Result<Int>
}
