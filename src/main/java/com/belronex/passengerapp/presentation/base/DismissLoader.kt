package com.belronex.passengerapp.presentation.base

/** The loader input that hides the loading dialog (the dialog bases dismiss on [PaymentMethodSelectAction]). */
val DismissLoader: LoaderInput get() = PaymentMethodSelectAction
