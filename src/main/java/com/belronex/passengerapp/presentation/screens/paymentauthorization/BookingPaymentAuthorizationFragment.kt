/*
 * Supplies title and subtitle for booking payment authorization from navigation arguments, with
 * the view model type fixed to PaymentAuthorizationPreviewViewModel.
 */
package com.belronex.passengerapp.presentation.screens.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.paymentauthorization.BookingPaymentAuthorizationBase
import app.paymentauthorization.BookingPaymentAuthorizationFragmentArgs
import app.paymentauthorization.PaymentAuthorizationPreviewViewModel

class BookingPaymentAuthorizationFragment : BookingPaymentAuthorizationBase<PaymentAuthorizationPreviewViewModel>(PaymentAuthorizationPreviewViewModel::class.java) {

    /**
     * Declared nullable, so the argument value is passed through as is; a missing arguments bundle
     * still makes navArgs throw.
     */
    override fun getTitle(): String? {
        return navArgs<BookingPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret
    }

    override fun getSubtitle(): String? {
        return navArgs<BookingPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId
    }
}
