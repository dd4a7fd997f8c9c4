/*
 * A no-argument function object that asks its view model to dismiss when invoked.
 */
package app.actions

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel

internal class ReloadAction(private val target: PickupAddressViewModel)
    : () -> Unit {

    override fun invoke() {

        target.requestDismiss()
    }
}
