package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.ui.components.LiveDataBottomSheet
import n0.n4_2
import kotlin.jvm.internal.Lambda

/**
 * Composable content for the booking error sheet; unlike the other sheets it passes a value read
 * from the composition.
 */
class BookingErrorContent(private val activity: BookingActivity) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Opt-in is needed because consume is marked as an internal Compose API.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to recompose when the inputs are unchanged and skipping is allowed
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            activity.viewModelOf.let {
                LiveDataBottomSheet(
                    it.bookingErrorSheet,
                    composer.consume(n4_2.a_5).a,
                    false,
                    true,
                    false,
                    composer,
                    3464,
                    16
                )
            }
        }
    }
}
