package bookingdetails

/**
 * New items are enabled, unselected and not loading, with type TIP_VALUE by default.
 */
internal data class TipOptionsItemModel(
    val amountLabel: String,
    val typeLabel: String? = null,
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val isSelected: Boolean = false,
    val onClick: (() -> Unit)? = null,
    val type: TipOptionType = TipOptionType.TIP_VALUE
)
