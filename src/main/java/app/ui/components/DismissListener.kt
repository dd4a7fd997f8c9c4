/*
 * Runs the given action each time the dialog it is attached to is dismissed.
 */
package app.ui.components

import android.content.DialogInterface

class DismissListener(
    val action: Function0<Unit>
): DialogInterface.OnDismissListener {

    override fun onDismiss(v: DialogInterface?) {
        action.invoke()
    }
}
