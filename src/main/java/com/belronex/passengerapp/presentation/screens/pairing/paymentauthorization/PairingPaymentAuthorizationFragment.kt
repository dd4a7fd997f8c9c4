/*
 * Supplies title and subtitle for the pairing payment-authorization screen, both read from the
 * fragment's navigation arguments.
 */
package com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.pairing2.PairingPaymentAuthorizationBase
import app.pairing2.PairingPaymentAuthorizationFragmentArgs
import app.pairing2.PairingPaymentViewModel

class PairingPaymentAuthorizationFragment : PairingPaymentAuthorizationBase<PairingPaymentViewModel>(
    PairingPaymentViewModel::class.java){

    override fun getTitle(): String {
        // Each call reads the arguments afresh; navArgs throws if the fragment was started without
        // arguments.
        return navArgs<PairingPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret
    }

    override fun getSubtitle(): String {
        return navArgs<PairingPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId
    }

}
