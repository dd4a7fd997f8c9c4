package bookingdetails

/**
 * What a tip option stands for: a fixed tip value, or the "other" entry that opens the custom tip.
 */
enum class TipOptionType {
    TIP_VALUE,
    TIP_OTHER,
}
