package amount

/**
 * The user's settings as far as amounts go: the default tip, null when none is set.
 */
data class AmountRequest(
    val amountModel: AmountModel? = null,
)
