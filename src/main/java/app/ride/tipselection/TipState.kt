package app.ride.tipselection

/**
 * Where the post-trip tip screen is: choosing a tip, confirming it, or thanking the passenger once it is paid.
 */
enum class TipState {
    SELECT_TIP,
    CONFIRM_TIP,
    THANK_YOU,
}
