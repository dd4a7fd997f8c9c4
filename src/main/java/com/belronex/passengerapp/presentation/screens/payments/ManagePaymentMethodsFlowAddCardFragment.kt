/*
 * Binds the manage-payment-methods add-card fragment to RideViewModelFactory; its behaviour comes
 * entirely from ManagePaymentMethodsFlowBase.
 */
package com.belronex.passengerapp.presentation.screens.payments

import app.factory.ManagePaymentMethodsFlowBase
import app.factory.RideViewModelFactory

class ManagePaymentMethodsFlowAddCardFragment : ManagePaymentMethodsFlowBase<RideViewModelFactory>(
    RideViewModelFactory::class.java)
