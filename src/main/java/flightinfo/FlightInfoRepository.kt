package flightinfo

import flight.FlightInfo

/** Keeps the flight details of the prebooking being edited. */
interface FlightInfoRepository {
    suspend fun save(flightInfo: FlightInfo?)
    suspend fun get(): FlightInfo?
}
