package jj

import app.error.AppError
import app.result.Result

/**
 * Checks the flight number typed for an airport pickup: an airline code of two letters or digits
 * (IATA) or three letters (ICAO) followed by one to four digits and an optional letter, such as
 * "AY1234", "FIN123" or "D8 4321" (spaces are ignored).
 */
class FlightRepository {

    /** The number in its plain upper-case form when it is a valid flight number, else an error. */
    fun validateFlightNumber(number: String?): Result<String> {
        val plain = number?.replace(" ", "")?.uppercase().orEmpty()
        return if (FLIGHT_NUMBER.matches(plain)) Result.ResultSuccess(plain)
        else Result.ResultError(AppError("Not a flight number: $number"))
    }

    private companion object {
        val FLIGHT_NUMBER = Regex("^(?:[A-Z0-9]{2}|[A-Z]{3})[0-9]{1,4}[A-Z]?$")
    }
}
