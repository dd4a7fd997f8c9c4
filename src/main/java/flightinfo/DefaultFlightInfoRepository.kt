package flightinfo

import flight.FlightInfo

/** Flight details kept in memory for the edit; null clears them. */
class DefaultFlightInfoRepository : FlightInfoRepository {
    @Volatile private var flightInfo: FlightInfo? = null
    override suspend fun save(flightInfo: FlightInfo?) { this.flightInfo = flightInfo }
    override suspend fun get(): FlightInfo? = flightInfo
}
