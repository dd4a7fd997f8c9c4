package com.belronex.passengerapp.presentation.screens.payments.presentation

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import backend.PaymentRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testsupport.SignedInBookingTest
import testsupport.tapText
import testsupport.texts
import testsupport.typeText
import testsupport.windowRoots

/** The side menu's Payment methods: the user's cards, kept by the backend; a card added through Stripe, then deleted from its actions sheet. */
@RunWith(RobolectricTestRunner::class)
class ManagePaymentMethodsTest : SignedInBookingTest() {
    private lateinit var payments: Activity

    /** Opens the booking screen, then Payment methods from its side menu. */
    private fun openPayments() {
        openBookingScreen()
        payments = openFromMenu("Payment methods")
    }

    private fun paymentRoots() = windowRoots(payments.window.decorView, setOf(screen.window.decorView))

    private fun shownInPayments() = paymentRoots().flatMap { texts(it) }

    private fun see(what: String, done: (List<String>) -> Boolean) = runUntil("$what; the screen shows ${shownInPayments()}") {
        // The list is a lazy column, laid out as the window is drawn.
        val decor = payments.window.decorView
        decor.draw(Canvas(Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        Unit.takeIf { done(shownInPayments()) }
    }

    private fun fill(label: String, value: String) { typeText(paymentRoots(), label, value); settle() }

    @Test
    fun aCardAddedThroughStripeIsListedAndDeletedFromItsActionsSheet() {
        openPayments()
        assertEquals(ManagePaymentMethodsFlowActivity::class.java, payments.javaClass)
        val routes = backend.routes.filterIsInstance<PaymentRoutes>().single()

        // The list shows the user's cards as the backend holds them.
        see("the cards are not listed") { "Visa •••• 4242" in it && "Visa •••• 3155" in it }

        // Add card: the card form (the device's country, the US, asks for a ZIP code), saved through Stripe.
        tapText(paymentRoots(), "Add card")
        see("the card form did not open") { "Add A Card" in it && "Save" in it }
        fill("Card number", "4000056655665556")
        fill("Expiry date (MM/YY)", "1230")
        // A short CVC, corrected as a user does: typed again into the field that holds it.
        fill("CVC", "12")
        fill("CVC", "123")
        fill("Cardholder name", "Test Person")
        fill("ZIP / Postal code", "10001")
        // Robolectric keeps one queue of started activities for the whole app, and hands out its newest first: the
        // booking screen and Payment methods are still in it. Emptied here, so the next one is what Save starts
        // (Stripe's confirmation runs on its own threads; under load the relay screen starts well after the tap).
        while (shadowOf(payments).nextStartedActivityForResult != null) Unit
        tapText(paymentRoots(), "Save")
        // Stripe confirms the card's setup in its relay screen, which hands the result back to the form.
        val relay = runUntil("Stripe opened nothing") { shadowOf(payments).nextStartedActivityForResult }
        // Paused while Robolectric runs the relay screen's lifecycle: the form's saving spinner under it would
        // otherwise post frame after frame at one instant.
        ShadowChoreographer.setPaused(true)
        val form = opened.last().pause()
        @Suppress("UNCHECKED_CAST")
        val relayed = Robolectric.buildActivity(Class.forName(relay.intent.component!!.className) as Class<out Activity>, relay.intent)
            .setup()
        runUntil("Stripe's relay screen did not close") { relayed.get().takeIf { it.isFinishing } }
        relayed.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
        shadowOf(payments).receiveResult(relay.intent, shadowOf(relayed.get()).resultCode, shadowOf(relayed.get()).resultIntent)
        form.resume()

        val added = runUntil("the backend holds no card •••• 5556: ${routes.paymentMethods()}") {
            routes.paymentMethods().singleOrNull { it.card?.last4 == "5556" }
        }
        assertEquals(PaymentRoutes.Card("visa", "5556", 12, 2030), added.card)
        assertTrue("Stripe holds no set-up card ${added.id}", stripe.isSetUp(added.id))
        val made = stripe.cardPaymentMethod(added.id)!!
        assertEquals(listOf("Test Person", "10001", "US"), listOf(made.holder, made.postalCode, made.country))
        see("the added card is not listed") { "Visa •••• 5556" in it && "Visa •••• 4242" in it && "Visa •••• 3155" in it }

        // Deleted from its actions sheet, after a confirm.
        tapText(paymentRoots(), "Actions for Visa •••• 5556")
        see("the card actions sheet does not offer Delete") { "Delete" in it }
        tapText(paymentRoots(), "Delete")
        see("no deletion is asked to be confirmed") { "Yes, delete" in it }
        tapText(paymentRoots(), "Yes, delete")

        runUntil("the backend still holds the card: ${routes.paymentMethods()}") {
            Unit.takeIf { routes.paymentMethods().none { it.card?.last4 == "5556" } }
        }
        assertEquals(setOf("4242", "3155"), routes.paymentMethods().mapNotNull { it.card?.last4 }.toSet())
        see("the deleted card is still listed") { "Visa •••• 5556" !in it && "Visa •••• 4242" in it && "Visa •••• 3155" in it }
    }

    @Test
    fun aCardThatExpiresThisMonthIsNotRefusedAsExpired() {
        openPayments()
        see("the card list does not offer Add card") { "Add card" in it }
        tapText(paymentRoots(), "Add card")
        see("the card form did not open") { "Save" in it }

        fill("Card number", "4000056655665556")
        fill("Expiry date (MM/YY)", java.time.YearMonth.now().format(java.time.format.DateTimeFormatter.ofPattern("MMyy")))
        fill("CVC", "123")
        fill("Cardholder name", "Test Person")
        fill("ZIP / Postal code", "10001")
        tapText(paymentRoots(), "Save")
        settle()

        assertTrue(shownInPayments().toString(), "The expiry date is not valid" !in shownInPayments())
    }
}
