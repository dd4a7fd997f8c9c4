package app.ui.components

/**
 * A tappable text action, e.g. the text button of a toolbar: its label, whether it can be tapped
 * now, and what a tap does.
 */
data class FeesInfoRow(
    val text: String,
    val enabled: Boolean,
    val onClick: () -> Unit = {},
)
