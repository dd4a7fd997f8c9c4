/*
 * Composable body that shows an animated info card for the pickup marker of the current booking
 * view state.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.booking3.BookingActivityViewState
import map.AnimatedInfoCard
import kotlin.jvm.internal.Lambda

class BookingStateContent(private val state: State<BookingActivityViewState>) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to recompose when the inputs are unchanged and skipping is allowed
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading state.value during composition subscribes to it, so a new view state
            // recomposes the card.
            AnimatedInfoCard(state.value.pickupMarker, composer, 0)
        }
    }
}
