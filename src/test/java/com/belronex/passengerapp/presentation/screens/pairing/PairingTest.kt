package com.belronex.passengerapp.presentation.screens.pairing

import backend.BookingRoutes
import backend.DriverStatesRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignedInBookingTest

/** Pair and pay: the passenger already in a taxi finds it by its number and pairs with the code its display shows. */
@RunWith(RobolectricTestRunner::class)
class PairingTest : SignedInBookingTest() {

    /**
     * Opens the booking screen with pair and pay on, finds a taxi on the road by its number and picks it: the code
     * screen shows (the backend made a pairing intent, whose code the taxi's display shows). Returns the taxi's driver.
     */
    private fun openCodeScreenOfATaxi(): BookingRoutes.DriverRecord {
        backend.configuration.update { it.copy(isPairAndPayFeatureEnabled = true) }
        openBookingScreen()
        val state = runUntil("no taxi is on the road") {
            backend.routes.filterIsInstance<DriverStatesRoutes>().single().all().firstOrNull()
        }
        val (driver, vehicle) = bookings().taxiOf(state.driverId,
            BookingRoutes.Location(state.driverLocation.latitude, state.driverLocation.longitude))
        tap("Pair and pay")
        waitFor("Find your taxi")
        type("Find your taxi", vehicle.reference)
        tap("Search taxi")
        waitFor(vehicle.plate)
        tap(vehicle.plate)
        waitFor("Pair with the taxi")
        waitFor(driver.name)
        return driver
    }

    private fun enterCode(code: String) {
        type("Code shown in the taxi", code)
        tap("Pair")
    }

    @Test
    fun theCodeTheTaxiShowsPairsWithItAndGoesOnToTheRide() {
        val driver = openCodeScreenOfATaxi()

        enterCode(backend.pairing.currentCode()!!)

        // The backend paired the taxi: its ride, with the taxi's driver, awaits the destination and payment.
        val bookingId = runUntil("the backend paired no booking") { backend.pairing.lastIntent()?.bookingId }
        assertEquals(driver.name, bookings().booking(bookingId)!!.driver!!.name)
        waitFor("Your ride")

        // The passenger names the destination and confirms: the backend holds the paired ride, under way there.
        tap("Enter destination")
        type("Search for an address", "Hämeenkatu 12")
        waitFor("Hämeenkatu 12, 33100 Tampere")
        repeat(3) { settle() }
        tap("Hämeenkatu 12, 33100 Tampere")
        waitFor("Confirm ride")
        tap("Confirm ride")
        val ride = runUntil("the backend confirmed no paired ride") {
            bookings().booking(bookingId)?.takeIf { it.status == "DROPPINGOFF" }
        }
        assertEquals(driver.name, ride.driver!!.name)
        assertTrue(ride.destination.toString(), ride.destination?.address.orEmpty().startsWith("Hämeenkatu 12"))
    }

    @Test
    fun aWrongCodeSaysSoAndPairsNothing() {
        openCodeScreenOfATaxi()
        val code = backend.pairing.currentCode()!!

        enterCode("%04d".format((code.toInt() + 1) % 10_000))

        waitFor("Wrong code. Check the code shown in the taxi and try again.")
        assertEquals(1, backend.pairing.lastIntent()!!.wrongAttempts)
        assertNull(backend.pairing.lastIntent()!!.bookingId)
    }
}
