package app.payment

/** Why a field of a card being added failed validation (DomainCardValidatorImpl); carried by PaymentResult.Failure. */
enum class CardValidationError {
    /** The number or the CVC has the wrong length, or the number does not fit its brand. */
    LENGTH_VALIDATION_ERROR,
    /** The CVC is not a number. */
    CVC_VALIDATION_ERROR,
    /** The number fails its checksum. */
    OTHER_VALIDATION_ERROR,
    /** The expiry date is missing, malformed or past. */
    DATE_VALIDATION_ERROR,
    /** The billing country is missing or unknown. */
    COUNTRY_VALIDATION_ERROR,
    /** The postal code is missing or does not fit the country's format. */
    POSTAL_CODE_VALIDATION_ERROR,
}
