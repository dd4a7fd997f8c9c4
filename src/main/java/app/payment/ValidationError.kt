package app.payment

/** The card form reads the validator's errors under this name: the same enum as [CardValidationError]. */
typealias ValidationError = CardValidationError
