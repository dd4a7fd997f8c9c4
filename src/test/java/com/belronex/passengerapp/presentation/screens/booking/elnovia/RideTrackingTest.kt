package com.belronex.passengerapp.presentation.screens.booking.elnovia

import android.content.Intent
import backend.CancellationReasonRoutes
import fi.taksitampere.mobile.R
import backend.RatingRoutes
import backend.TipRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInBookingTest
import testsupport.installDialer

/** Following a booked ride: waiting for a driver, the driver on the way, after the ride. */
@RunWith(RobolectricTestRunner::class)
class RideTrackingTest : SignedInBookingTest() {
    /** Books a ride at the offer's fare, which it gives. */
    private fun bookARide(): String {
        openOffersTo(DESTINATION)
        waitFor("Visa •••• 4242")
        val fare = fare()
        book()
        // While a driver is sought, the passenger is asked first whether the driver may see where they are.
        waitFor("Share your location with the driver?")
        return fare
    }

    /** The dispatch's next [step] at the backend stand-in, as the ride's screens poll it. */
    private fun advance(step: String) {
        val done = bookings().advanceRide(step)
        assertTrue(done, " is " in done)
    }

    @Test
    fun aBookedRideWaitsForADriverThenShowsTheDriverOnTheWayAndWhenTheDriverHasArrived() {
        bookARide()
        tap("Share my location")
        waitFor("Searching for a driver")

        advance("assigned")
        val booking = bookings().activeBookings().single()
        waitFor(booking.driver!!.name)
        waitFor(booking.vehicle!!.plate)
        assertTrue(shown().toString(), shown().any { it.startsWith("Your driver arrives in") })
        // Shared, the passenger's position reaches the backend while the driver comes.
        val shared = runUntil("the passenger's position never reached the backend") { bookings().booking(booking.id)!!.passengerPosition }
        assertEquals(LATITUDE, shared.latitude!!, 1e-4)
        advance("arrived")
        waitFor("Your driver has arrived")
    }

    @Test
    fun aRideNoDriverTakesSaysSo() {
        bookARide()

        advance("nodriver")
        waitFor("No driver found")
    }

    @Test
    fun aRideStillAwaitingConfirmationThatNoDriverTakesSaysSo() {
        bookings().advanceRide("longwait")
        openOffersTo(DESTINATION)
        book()
        // No driver near: the dispatch has yet to confirm it, and the ride waits on its pending screen.
        waitFor("Sending your booking information…")

        advance("nodriver")
        waitFor("No driver found")
    }

    @Test
    fun cancellingTheRideOnItsWayAsksWhyAndSendsTheReason() {
        bookARide()
        advance("assigned")
        val booking = bookings().activeBookings().single()
        waitFor(booking.driver!!.name)

        tap("Cancel ride")
        waitFor("Do you really want to cancel your ride?")
        tap("Yes")
        waitFor("The waiting time is too long")
        tap("The waiting time is too long")
        tap("Submit")
        val reason = runUntil("no reason reached the backend") { backend.routes.filterIsInstance<CancellationReasonRoutes>().single().reason(booking.id) }
        assertEquals("WAIT_TIME", reason.reason)
        assertTrue(bookings().booking(booking.id)!!.status, bookings().booking(booking.id)!!.status.endsWith("CANCELLED"))
        // Back on the pickup sheet, where to next.
        runUntil("the ride screen stays: ${shown()}") { Unit.takeIf { "Cancel ride" !in shown() && "Where to?" in shown() } }
    }

    @Test
    fun afterTheRideTheChosenTipIsChargedThenTheRatingGoesToTheBackendWithItsTagsOnceAStarIsChosen() {
        val fare = bookARide()
        advance("assigned")
        val booking = bookings().activeBookings().single()
        waitFor(booking.driver!!.name)

        advance("finished")
        waitFor("Tip your driver")
        // Booked at a fixed price, the ride ends at that price.
        val ended = runUntil("the tip screen shows no fare: ${shown()}") { shown().zipWithNext().firstOrNull { it.first == "Fare" }?.second }
        assertEquals(fare.removePrefix("€").toDouble(), ended.removePrefix("€").toDouble(), 0.0)
        // The summary shows its title at once and placeholder circles until the tip options come in.
        waitFor("€3")
        tap("€3")
        tap("Send tip")
        waitFor("Confirm your tip")
        tap("Send tip")
        val tips = backend.routes.filterIsInstance<TipRoutes>().single()
        assertEquals(3.0, runUntil("no tip was charged") { tips.charge(booking.id) }.amount, 0.0)
        waitFor("Thank you!")
        tap("OK")

        waitFor("How was your ride with ${booking.driver!!.name}?")
        val ratings = backend.routes.filterIsInstance<RatingRoutes>().single()
        // With no star chosen, Submit sends nothing.
        tap("Submit")
        assertEquals(null, ratings.rating(booking.id))
        tap("4 of 5 stars")
        tap("Clean car")
        tap("Submit")
        val rating = runUntil("no rating reached the backend") { ratings.rating(booking.id) }
        assertEquals(4, rating.rate)
        assertEquals(listOf("CLEAN_CAR"), rating.feedbacks)
        // Then the store's rating prompt, once.
        waitFor("Enjoying the app?")
        repeat(2) { settle() }
        assertEquals(shown().toString(), 1, shown().count { it == "Enjoying the app?" })
        // The pickup sheet under it doesn't offer the rated ride for rating again.
        assertTrue(shown().toString(), "Where to?" in shown() && "How was your last ride?" !in shown())
        // The ride over, the sheet starts over: its old route gone, the next ride is booked as after start-up.
        tap("No, thanks")
        pickAddress("Destination address", "Satakunnankatu 7, 33140 Tampere")
        waitFor("Book ride")
        assertTrue(book().id != booking.id)
    }

    @Test
    fun callingTheDriverOrCustomerServiceDialsTheirNumber() {
        installDialer(app)
        bookARide()
        advance("assigned")
        waitFor("Call")

        tap("Call")
        tap("Call the driver")
        val dial = runUntil("nothing was dialled") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL } }
        assertEquals("tel:" + bookings().activeBookings().single().driver!!.phoneNumber, dial.dataString)

        tap("Call")
        tap("Call customer service")
        val support = runUntil("customer service was not dialled") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL } }
        assertEquals("tel:" + app.getString(R.string.support_phone_number), support.dataString)
    }
}
