/*
 * No-argument function reference bound to a PickupAddressViewModel; invoking it calls
 * onDestinationSelected on that receiver.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class OnDestinationSelectedReference(viewModel: PickupAddressViewModel) :
    FunctionReferenceImpl(
    0,
    viewModel,
    PickupAddressViewModel::class.java,
    "onDestinationSelected",
    "onDestinationSelected()V",
    0), () -> Any? {

	/**
	 * The receiver is the view model passed to the constructor.
	 */
	override fun invoke() {
		(receiver as PickupAddressViewModel).onDestinationSelected()
	}

}
