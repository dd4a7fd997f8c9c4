package app.model

/**
 * badge defaults to a hidden BadgeModel, so a chip has no visible badge unless one is supplied.
 */
data class ChipModel(
    val image: ImageModel,
    val iconOnly: Boolean = false,
    val onClick: () -> Unit,
    val badge: BadgeModel = BadgeModel()
) {
    /**
     * A chip with text and image whose badge may be absent (null: hidden).
     */
    constructor(image: ImageModel, onClickCallback: () -> Unit, badge: BadgeModel?) :
        this(image = image, onClick = onClickCallback, badge = badge ?: BadgeModel())
}
