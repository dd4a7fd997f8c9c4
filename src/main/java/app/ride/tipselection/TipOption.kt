package app.ride.tipselection

/**
 * One tip choice on the post-trip tip screen: its [amount] (percent points or money units, per the tip type),
 * the text shown for it, and whether it is the chosen one.
 */
data class TipOption(
    val amount: Double,
    val displayText: String,
    val isSelected: Boolean = false,
)
