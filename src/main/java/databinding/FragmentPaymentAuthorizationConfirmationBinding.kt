package databinding

/** The binding of fragment_payment_authorization_confirmation: [app.binding.FragmentPaymentAuthorizationBinding]. */
typealias FragmentPaymentAuthorizationConfirmationBinding = app.binding.FragmentPaymentAuthorizationBinding
