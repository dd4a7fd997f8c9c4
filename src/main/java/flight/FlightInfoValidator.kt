package flight

/** Whether flight details can be saved: at least a flight number and an airline. */
class FlightInfoValidator {
    fun isValid(flightInfo: FlightInfo?): Boolean =
        flightInfo != null && !flightInfo.number.isNullOrBlank() && !flightInfo.airline.isNullOrBlank()
}
