package validation

/**
 * The booking check under the package the prebooking screens import; it is
 * validator.BookingValidator.
 */
typealias BookingValidator = validator.BookingValidator
