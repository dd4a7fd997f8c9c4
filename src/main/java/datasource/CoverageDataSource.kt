package datasource

import app.result.Result

/**
 * Whether the service covers a point (a pickup or destination the passenger chose): true when a
 * ride can be booked there.
 */
interface CoverageDataSource {
    suspend fun getCoverage(latitude: Double, longitude: Double): Result<Boolean>
}
