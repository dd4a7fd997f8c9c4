package com.belronex.passengerapp.presentation.screens.booking.offerscreen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import app.map.model.MarkerType
import backend.PaymentRoutes
import com.google.android.gms.wallet.DeviceWallet
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testsupport.SignedInBookingTest
import testsupport.installBrowser

/** Booking a ride from the booking screen: destination search, the offer screen, its options, the booking. */
@RunWith(RobolectricTestRunner::class)
class BookingARideTest : SignedInBookingTest() {
    @Test
    fun aDestinationFromTheSuggestionsShowsTheOfferAndBookingItConfirmsTheRide() {
        openOffersTo(DESTINATION)

        waitFor("Visa •••• 4242")
        fare()
        assertTrue(shown().toString(), "Taxi" in shown())
        // The map shows the route's pickup and destination markers (the sheet, laid out as its window is drawn, redraws the route).
        runUntil("the route's markers are not on the map") { drawWindows(); screen.map!!.standInMarkers().map { it.tag }.takeIf { MarkerType.PICKUP in it && MarkerType.DESTINATION in it } }
        val booking = book()
        assertTrue(booking.destination.toString(), booking.destination?.address.orEmpty().startsWith("Hämeenkatu 12"))
    }

    @Test
    fun backFromTheOfferToAnotherDestinationBooksThatRideWithTheCardTheOfferShows() {
        openOffersTo(DESTINATION)
        waitFor("Visa •••• 4242")

        @Suppress("DEPRECATION") screen.onBackPressed()
        waitFor("Destination address")
        pickAddress("Destination address", "Satakunnankatu 7, 33140 Tampere")
        waitFor("Visa •••• 4242")

        val booking = book()
        assertTrue(booking.destination.toString(), booking.destination?.address.orEmpty().startsWith("Satakunnankatu 7"))
        val card = backend.routes.filterIsInstance<PaymentRoutes>().single().paymentMethods().first { it.card?.last4 == "4242" }
        assertEquals(card.id, booking.payment?.paymentMethodId)
    }

    @Test
    fun aCardWhoseBankAsksFor3DSecureIsAuthorisedOnTheBanksPageBeforeTheRideIsConfirmed() {
        openOffersTo(DESTINATION)
        tap("Visa •••• 4242")
        // The list's rows are laid out as its window is drawn.
        drawWindows()
        tap("Visa •••• 3155")
        waitFor("Visa •••• 3155")
        installBrowser(app)
        // The app's one queue of started activities still holds the launcher's booking screen, handed out first:
        // emptied, so the next one is what Book ride starts (Stripe's confirmation runs on its own threads).
        while (shadowOf(screen).nextStartedActivityForResult != null) Unit
        tap("Book ride")

        // Stripe's launcher opens the bank's page in the browser (through a chooser) and waits for the return.
        val launch = runUntil("Stripe opened nothing") { shadowOf(screen).nextStartedActivityForResult }
        // Paused while Robolectric runs the launcher's lifecycle to its end: the booking screen's spinner under it would
        // otherwise post frame after frame at one instant.
        ShadowChoreographer.setPaused(true)
        val booking = opened.last().pause()
        val launcher = Robolectric.buildActivity(Class.forName(launch.intent.component!!.className) as Class<out Activity>, launch.intent)
            .setup().also { opened += it }
        val chooser = runUntil("no browser page opened") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val page = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.data!!
        assertTrue(page.toString(), stripe.isAuthenticationPage(URI(page.toString())))
        stripe.approve(URI(page.toString()))
        // Back from the browser, the launcher hands Stripe's result to the booking screen.
        shadowOf(launcher.get()).receiveResult(chooser, Activity.RESULT_CANCELED, null)
        runUntil("Stripe's launcher did not close") { launcher.get().takeIf { it.isFinishing } }
        launcher.pause().stop().destroy()
        opened -= launcher
        ShadowChoreographer.setPaused(false)
        shadowOf(screen).receiveResult(launch.intent, shadowOf(launcher.get()).resultCode, shadowOf(launcher.get()).resultIntent)
        booking.resume()

        waitFor("Payment authorized")
        runUntil("no booking was confirmed at the backend") { bookings().activeBookings().singleOrNull() }
    }

    @Test
    fun googlePayChosenFromThePaymentListPaysTheRideWithThePaymentMethodMadeFromTheWalletsToken() {
        backend.configuration.update { it.copy(paymentMethodSettings = it.paymentMethodSettings.copy(isGooglePayEnabled = true)) }
        openOffersTo(DESTINATION)
        waitFor("Google Pay")
        tap("Google Pay")
        drawWindows()
        tap("Google Pay")
        waitFor("Book ride")

        val payment = book().payment
        val method = stripe.cardPaymentMethod(payment?.paymentMethodId.orEmpty())
        assertEquals("googlePay", payment?.type)
        assertTrue("$payment: $method", method?.token != null && DeviceWallet.stripeTokens.containsKey(method.token))
    }

    @Test
    fun aStopAddedOnTheWayShowsOnTheMapWithItsNumberAndGoesWithTheBooking() {
        openBookingScreen()
        tap("Destination address")
        pickAddress("Add a stop", STOP)
        pickAddress("Destination address", DESTINATION)
        waitFor("Book ride")

        // The stop's marker is its numbered circle: number 1.
        runUntil("the stop's marker is not on the map") { drawWindows(); screen.map!!.standInMarkers().firstOrNull { it.title == "1" } }
        assertEquals(listOf(STOP), book().waypoints.map { it.address })
    }

    @Test
    fun notesToTheDriverGoWithTheBooking() {
        openOffersTo(DESTINATION)

        tap("Notes to driver")
        waitFor("Notes to the driver")
        type("E.g. the entrance, a gate code or what the driver should know", "Gate code 1234")
        tap("Save")
        waitFor("Book ride")

        assertEquals("Gate code 1234", book().notes)
    }

    @Test
    fun anotherVehicleChosenFromTheListIsTheOneBooked() {
        openOffersTo(DESTINATION)

        tap("Taxi")
        waitFor("Choose a vehicle")
        tap("Taxi XL")
        tap("Confirm vehicle")
        waitFor("Book ride")

        assertEquals("Taxi XL", book().offer?.name)
    }

    @Test
    fun aPromoCodeTakesItsDiscountOffTheFareAndAnUnknownOneIsRefused() {
        openOffersTo(DESTINATION)
        val fare = fare()

        tap("Promo code")
        waitFor("Enter promo code")
        type("Enter promo code", "BOGUS")
        tap("Add")
        waitFor("Invalid promo code")
        tap("OK")
        type("Enter promo code", "spring15")
        tap("Add")
        waitFor("15% off (SPRING15)")
        tap("Use")

        // 15 % off, as the backend computes the fare with the coupon.
        val discounted = "€%.2f".format(java.util.Locale.ROOT, fare.removePrefix("€").toDouble() * 0.85)
        waitFor(discounted)
    }

    @Test
    fun aDestinationOutsideTheServedAreaShowsNoCoverageAndBooksNothing() {
        pickDestination(OUTSIDE)

        waitFor("Outside service area")
        tap("OK")
        // Back on the pickup sheet, with nothing booked.
        runUntil("the offer screen stays: ${shown()}") { Unit.takeIf { "Book ride" !in shown() && "Destination address" in shown() } }
        assertTrue(bookings().allBookings().isEmpty())
    }

    @Test
    fun aSearchThatFindsNothingSaysSo() {
        searchDestination("Xyzzy")

        waitFor("No addresses found")
    }

    /** Draws the screen's windows, as a device does each frame: the sheet's view is laid out and sized as they are drawn. */
    private fun drawWindows() =
        roots().forEach { it.draw(Canvas(Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }

    private companion object {
        const val OUTSIDE = "Kurun Rantatie 4, 34300 Kuru"
        const val STOP = "Hämeenkatu 20, 33100 Tampere"
    }
}
