package widgets

import app.ui.components.ActionButton

/** A toolbar's icon button: its icon and what a tap does. */
fun ToolbarButton(icon: Int, onClick: () -> Unit) = ActionButton(icon = icon, onClick = onClick)
