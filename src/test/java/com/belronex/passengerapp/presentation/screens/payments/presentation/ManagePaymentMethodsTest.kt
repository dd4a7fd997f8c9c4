package com.belronex.passengerapp.presentation.screens.payments.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import backend.PaymentRoutes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInBookingTest
import testsupport.tapText
import testsupport.texts
import testsupport.windowRoots

/** The side menu's Payment methods: the user's cards, kept by the backend; a card deleted from its actions sheet. */
@RunWith(RobolectricTestRunner::class)
class ManagePaymentMethodsTest : SignedInBookingTest() {

    @Test
    fun aCardDeletedFromItsActionsSheetLeavesTheListAndTheBackend() {
        openBookingScreen()
        tap("Menu")
        tap("Payment methods")
        val started = runUntil("the menu's Payment methods opened nothing") { shadowOf(app).nextStartedActivity }
        assertEquals(ManagePaymentMethodsFlowActivity::class.java.name, started.component!!.className)
        val payments = Robolectric.buildActivity(ManagePaymentMethodsFlowActivity::class.java, started)
            .setup().also { opened += it }.get()
        val routes = backend.routes.filterIsInstance<PaymentRoutes>().single()

        val booking = setOf(screen.window.decorView)
        fun roots() = windowRoots(payments.window.decorView, booking)
        fun shownInPayments() = roots().flatMap { texts(it) }
        fun see(what: String, done: (List<String>) -> Boolean) = runUntil("$what; the screen shows ${shownInPayments()}") {
            // The list is a lazy column, laid out as the window is drawn.
            val decor = payments.window.decorView
            decor.draw(Canvas(Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            Unit.takeIf { done(shownInPayments()) }
        }

        // The list shows the user's cards as the backend holds them.
        see("the cards are not listed") { "Visa •••• 4242" in it && "Visa •••• 3155" in it }
        tapText(roots(), "Actions for Visa •••• 3155")
        see("the card actions sheet does not offer Delete") { "Delete" in it }
        tapText(roots(), "Delete")
        see("no deletion is asked to be confirmed") { "Yes, delete" in it }
        tapText(roots(), "Yes, delete")

        runUntil("the backend still holds the card: ${routes.paymentMethods()}") {
            Unit.takeIf { routes.paymentMethods().none { it.card?.last4 == "3155" } }
        }
        see("the deleted card is still listed") { "Visa •••• 3155" !in it && "Visa •••• 4242" in it }
    }
}
