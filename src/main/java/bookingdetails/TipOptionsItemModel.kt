package bookingdetails

/**
 * New items are enabled, unselected and not loading, with type TIP_VALUE by default.
 */
data class TipOptionsItemModel(
    val amountLabel: String,
    val typeLabel: String? = null,
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val isSelected: Boolean = false,
    val onClick: (() -> Unit)? = null,
    val type: TipOptionType = TipOptionType.TIP_VALUE
) {
    /** The form the tip menus build items in: the label, its type suffix and the two flags. */
    constructor(
        label: String,
        subLabel: String? = null,
        enabled: Boolean = true,
        selected: Boolean = false,
        onClick: (() -> Unit)? = null,
        type: TipOptionType = TipOptionType.TIP_VALUE,
    ) : this(label, subLabel, enabled, false, selected, onClick, type)
}
