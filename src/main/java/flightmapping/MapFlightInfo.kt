package flightmapping

import android.app.Application
import bookingdetails.FlightInfoModel
import flight.FlightInfo
import formatting.DateFormatter

/** The flight cell of a booking: "airline number", the arrival time, the terminal; a tap runs [onClick]. */
fun mapFlightInfo(
    application: Application,
    flightInfo: FlightInfo,
    dateFormatter: DateFormatter,
    onClick: () -> Unit
): FlightInfoModel = FlightInfoModel(
    title = listOfNotNull(flightInfo.airline, flightInfo.number).joinToString(" ").ifEmpty { null },
    firstSubtitle = flightInfo.arrivalTime?.let(dateFormatter::format),
    secondSubtitle = flightInfo.terminal,
    onClick = onClick
)
