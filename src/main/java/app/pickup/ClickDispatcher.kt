/*
 * Routes a view click to one of four handlers chosen by an integer kind, casting the stored target
 * to the type that kind expects.
 */
package app.pickup

import android.view.View
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import com.stripe.android.stripe3ds2.views.InformationZoneView
import com.stripe.android.view.PaymentMethodsAdapter

internal class ClickDispatcher(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A target whose type does not match its kind throws ClassCastException, and any kind
        // other than 0, 1 and 2 falls to the last branch.
        when (kind) {
            0 -> ((target as PickupAddressFragment).viewModel as PickupAddressViewModel).onListItemClicked()
            1 -> (target as Function0<*>).invoke()
            2 -> InformationZoneView.b(target as InformationZoneView, view)
            else -> PaymentMethodsAdapter.d(target as PaymentMethodsAdapter, view)
        }
    }
}
