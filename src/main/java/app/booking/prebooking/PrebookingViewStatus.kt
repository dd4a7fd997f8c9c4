package app.booking.prebooking

/**
 * What the payment authorization sheet of a prebooking shows: the request to authorize, the work
 * in progress, the outcome, or why authorizing failed and what the user can do next.
 */
enum class PrebookingViewStatus {
    AUTHORIZATION_REQUIRED,
    AUTHORIZING,
    SUCCESS,
    ERROR_AUTHORIZATION_FAILED_RETRY,
    ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD,
    ERROR_CARD_DECLINED,
    ERROR_CARD_EXPIRED,
    ERROR_INSUFFICIENT_FUNDS,
    CHANGING_PAYMENT_METHOD_IN_PROGRESS,
    CHANGING_PAYMENT_METHOD_FAILED,
}
