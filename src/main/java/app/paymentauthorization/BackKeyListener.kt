/*
 * Turns the dialog's back key into a dismiss request on the view model, acting on key release
 * only.
 */
package app.paymentauthorization

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(val fragment: PaymentAuthorizationDialogFragment<*>) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // A back key down event returns false, so only the matching up event is consumed and
        // triggers requestDismiss; every other key passes through.
        val handled =
            (if (keyCode == KeyEvent.KEYCODE_BACK) { if (event.action == KeyEvent.ACTION_UP) { (fragment.viewModel).requestDismiss(); true } else { false } } else { false })
        return handled
    }
}
