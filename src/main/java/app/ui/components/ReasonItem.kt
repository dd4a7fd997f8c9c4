package app.ui.components

/**
 * One choice of a list of reasons (e.g. for cancelling): the [reason] it stands for, its label,
 * whether it is the chosen one, and what choosing it does.
 */
data class ReasonItem<T>(
    val reason: T,
    val title: String,
    val onSelected: (T) -> Unit,
    val isSelected: Boolean = false,
)
