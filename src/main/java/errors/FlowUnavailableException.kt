package errors

/**
 * The error a flow navigator throws when the activity of a flow isn't there (app.error.PaymentException, thrown by
 * app.intent.ActivityFlowNavigator.open) under the name this package's callers import.
 */
typealias FlowUnavailableException = app.error.PaymentException
