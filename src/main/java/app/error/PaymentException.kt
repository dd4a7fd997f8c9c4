/*
 * An Exception subclass whose only data is the caller-supplied message.
 */
package app.error

class PaymentException(message: String): Exception(message)
