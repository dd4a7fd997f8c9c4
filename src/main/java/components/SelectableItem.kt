package components

/**
 * A choice in a single-choice list: the [item] it stands for, the [text] the list shows for it, the
 * action a tap runs with the item, and whether it is the chosen one.
 */
data class SelectableItem<T>(
    val item: T,
    val text: String?,
    val onClick: (T) -> Unit,
    val isSelected: Boolean = false,
)
