package history.details

/**
 * Narrows title to non-null, defaults the line type to REGULAR and adds the promo code name.
 */
data class HistoryDetailsPromoChargeModel(
    override val value: String,
    override val title: String,
    override val type: ReceiptLineType = ReceiptLineType.REGULAR,
    val promoCodeDisplayName: String
) : HistoryDetailsItem(
    value = value,
    title = title,
    type = type
) {
    /** A regular promo line: [description] is the promo code's display name. */
    constructor(value: String, title: String, description: String) : this(value, title, ReceiptLineType.REGULAR, description)

    /** The promo code's display name, shown under the line. */
    val description: String get() = promoCodeDisplayName
}
