/*
 * Routes a view click to one of three handlers chosen by kind, so one listener class serves two
 * dialog types and a payment-method list row.
 */
package app.ui.components

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.stripe.android.view.PaymentMethodsAdapter

class DialogClickListener(
    val kind: Int,
    val target: Any?,
    val owner: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // kind must match what target and owner hold, or the cast throws on click. Any value other
        // than 0 or 1 takes the adapter branch.
        when (kind) {
            0 -> {
                val action = target as (() -> Unit)?
                val dialog = owner as ConfirmationDialog
                action?.invoke()
                dialog.dialog?.dismiss()
            }
            1 -> {
                val action = target as (() -> Unit)?
                val dialog = owner as ConfirmationDialog2
                action?.invoke()
                dialog.dialog?.dismiss()
            }
            else -> {
                val adapter = target as PaymentMethodsAdapter
                val holder = owner as RecyclerView.ViewHolder
                PaymentMethodsAdapter.e(adapter, holder, v as View)
            }
        }
    }
}
