/*
 * Adapts a bottom sheet action into a plain function that runs its action if set.
 */
package app.payment.methods2

import app.ui.components.CustomBottomSheetAction

internal class PrimaryActionInvoker(
    private val sheetAction: CustomBottomSheetAction
) : () -> Unit {
    override fun invoke() {
        sheetAction.action?.invoke()
    }
}
