package history.details

/**
 * Narrows title to non-null, defaults the line type to REGULAR and adds the promo code name.
 */
internal data class HistoryDetailsPromoChargeModel(
    override val value: String,
    override val title: String,
    override val type: ReceiptLineType = ReceiptLineType.REGULAR,
    val promoCodeDisplayName: String
) : HistoryDetailsItem(
    value = value,
    title = title,
    type = type
)
