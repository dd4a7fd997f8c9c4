package cells

/**
 * Title and optional subtitle of a text cell.
 */
data class CellModel(
    val title: String,
    val subtitle: String?,
)
