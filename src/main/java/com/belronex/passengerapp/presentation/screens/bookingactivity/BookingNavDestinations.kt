/*
 * Holds four navigation graph destination ids, covering payment authorization, driver assignment
 * and payment authorization confirmation.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import fi.taksitampere.mobile.R

object BookingNavDestinations {
    /**
     * Internal, so only this module can read it.
     */
    internal val destinations = listOf(
        R.id.nav_graph_booking_booking_payment_authorization,
        R.id.nav_graph_booking_delivery_payment_authorization,
        R.id.nav_graph_ride_tracking_assigning_driver,
        R.id.nav_graph_ride_tracking_payment_authorization_confirmation
    )
}
