package app.addcard

/**
 * The coordinator the payment method bindings are given. The one they are built with also
 * implements [AddCardNavigator], to which they cast it.
 */
interface AddCardRouter
