package com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod

import app.onboarding.paymentmethod.OnboardingPaymentMethodViewModel

/** Loads the list the screen shows: the name this fragment calls for [OnboardingPaymentMethodViewModel.fetchPaymentMethodList]. */
fun OnboardingPaymentMethodViewModel.loadPaymentMethods() = fetchPaymentMethodList()
