/*
 * Adapts an ActionButton to a plain () -> Unit that calls its onClick when set.
 */
package app.ui.components

import app.ui.components.ActionButton

class DialogCallback(val owner: ActionButton) : () -> Unit {
    override fun invoke() {
        owner.onClick?.invoke()
    }
}
