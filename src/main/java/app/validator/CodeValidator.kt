package app.validator

/**
 * The pairing use case names its code check CodeValidator; it is the string check
 * CardNumberValidator.
 */
typealias CodeValidator = app.payment.CardNumberValidator
