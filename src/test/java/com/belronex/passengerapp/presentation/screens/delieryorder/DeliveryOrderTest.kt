package com.belronex.passengerapp.presentation.screens.delieryorder

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignedInBookingTest
import testsupport.allNodes
import testsupport.composeRoots
import testsupport.findNode
import testsupport.matches

/** A delivery order: from the booking screen's delivery chip, the order form books a parcel's ride for its recipient. */
@RunWith(RobolectricTestRunner::class)
class DeliveryOrderTest : SignedInBookingTest() {

    /** Types into the field under [title]: the form draws its titles above its fields, not merged into them. */
    private fun typeUnder(title: String, value: String) {
        val root = roots().flatMap { composeRoots(it) }.map { it.semanticsOwner.unmergedRootSemanticsNode }
            .last { findNode(it, title) != null }
        val nodes = allNodes(root).toList()
        val at = nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.matches(title) } }
        val field = nodes.drop(at).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        settle()
    }

    @Test
    fun theOrderIsBookedForTheDeliveryAddressWithItsRecipientAndOrderNumber() {
        backend.configuration.update { it.copy(deliverySettings = it.deliverySettings.copy(isEnabled = true)) }
        openBookingScreen()
        tap("Delivery")
        waitFor("Delivery order")

        tap("Where is it delivered?")
        waitFor("Search for an address")
        type("Search for an address", DESTINATION.substringBefore(','))
        waitFor(DESTINATION)
        repeat(3) { settle() }
        tap(DESTINATION)
        waitFor("Delivery order")
        waitFor(DESTINATION)
        typeUnder("RECIPIENT NAME", "Maija Virtanen")
        typeUnder("ORDER NUMBER", "A-1234")
        tap("Order delivery")

        // The backend holds the order: a ride to the delivery address on the delivery offer, the recipient in its notes.
        val order = runUntil("the backend holds no delivery order; the screen shows ${shown()}") { bookings().activeBookings().singleOrNull() }
        assertEquals("Recipient: Maija Virtanen\nOrder number: A-1234", order.notes)
        assertNotNull(order.destination)
    }
}
