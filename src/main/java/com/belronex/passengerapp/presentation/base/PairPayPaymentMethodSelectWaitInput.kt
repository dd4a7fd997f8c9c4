package com.belronex.passengerapp.presentation.base

/**
 * The loader input that hides the loading dialog (BaseFragment dismisses on [PaymentMethodSelectAction]), under the
 * name the pairing code validation posts it by once the backend answered.
 */
typealias PairPayPaymentMethodSelectWaitInput = PaymentMethodSelectAction
