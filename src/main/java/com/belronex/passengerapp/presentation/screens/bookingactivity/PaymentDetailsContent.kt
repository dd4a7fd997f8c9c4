/*
 * Composable body that renders the payment details sheet from the activity's view model through
 * LiveDataBottomSheet.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composer
import app.ui.components.LiveDataBottomSheet
import kotlin.jvm.internal.Lambda

class PaymentDetailsContent(private val activity: BookingActivity) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to recompose when the inputs are unchanged and skipping is allowed
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The view model is looked up through the activity on each composition that is not
            // skipped.
            activity.viewModelOf.let {
                // Uses the same arguments as the summary sheet, with paymentDetailsSheet as the
                // sheet.
                LiveDataBottomSheet(it.paymentDetailsSheet, null, false, false, true, composer, 24584, 14)
            }
        }
    }
}
