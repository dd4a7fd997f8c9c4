/*
 * Supplies title and subtitle for delivery payment authorization from navigation arguments, using
 * PaymentAuthorizationRealViewModel as the view model type.
 */
package com.belronex.passengerapp.presentation.screens.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.paymentauthorization.DeliveryPaymentAuthorizationBase
import app.paymentauthorization.DeliveryPaymentAuthorizationFragmentArgs
import app.paymentauthorization.PaymentAuthorizationRealViewModel

class DeliveryPaymentAuthorizationFragment : DeliveryPaymentAuthorizationBase<PaymentAuthorizationRealViewModel>(PaymentAuthorizationRealViewModel::class.java) {

    override fun getTitle(): String? {
        return navArgs<DeliveryPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret
    }

    /**
     * Like the title, each call reads the payment method id from the current arguments through a
     * fresh navArgs lazy.
     */
    override fun getSubtitle(): String? {
        return navArgs<DeliveryPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId
    }
}
