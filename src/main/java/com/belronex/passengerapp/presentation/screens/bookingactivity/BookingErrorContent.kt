package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composer
import app.ui.components.LiveDataBottomSheet
import app.ui.theme.AppSpacing
import kotlin.jvm.internal.Lambda

/**
 * Composable content for the booking error sheet; unlike the other sheets it passes a shape, the
 * theme's small one.
 */
class BookingErrorContent(private val activity: BookingActivity) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to recompose when the inputs are unchanged and skipping is allowed
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            activity.viewModelOf.let {
                LiveDataBottomSheet(
                    it.bookingErrorSheet,
                    AppSpacing.defaultPaddings.small,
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
