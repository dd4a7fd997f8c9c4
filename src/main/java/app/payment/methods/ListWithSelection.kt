package app.payment.methods

/**
 * The user's payment methods with the selected one: [app.payment.usecases.PaymentMethodsWithSelection]
 * under the name the onboarding payment screen uses (its items are always payment methods).
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ListWithSelection<T> = app.payment.usecases.PaymentMethodsWithSelection
