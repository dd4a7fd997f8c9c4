package app.ui.models

import app.ui.components.ActionButton

/** A row item shown as its button: the icon with the button's text beside it (see ItemView). */
data class ActionButtonItem(val button: ActionButton)
