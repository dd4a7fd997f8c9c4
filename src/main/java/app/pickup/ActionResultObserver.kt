/*
 * Forwards a NoFavouriteState event to the fragment's address view model, at most once per event.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import app.core.OneShotEvent
import favourites.actions.NoFavouriteState

class ActionResultObserver(private val fragment: PickupAddressFragment) : (OneShotEvent<*>) -> Unit {
    override fun invoke(event: OneShotEvent<*>) {
        (event.contentIfNotHandled() as NoFavouriteState?) ?: return
        fragment.addressViewModel().onNoFavourites()
    }
}
