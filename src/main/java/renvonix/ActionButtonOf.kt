package renvonix

import app.ui.components.ActionButton

/** A toolbar icon button given by its drawable and click, as the name screen builds it. */
@JvmName("actionButtonOfDrawable")
fun ActionButton(drawable: Int, onClick: () -> Unit): ActionButton = ActionButton(icon = drawable, onClick = onClick)
