package pickup

import app.core.OneShotEvent
import app.pickup.PickupNavigationEvent
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

/**
 * Carries out the navigation steps the pickup view model asks of its sheet, each once.
 */
class NavigationObserver(private val fragment: PickupAddressFragment) : (OneShotEvent<PickupNavigationEvent>) -> Unit {
    override fun invoke(event: OneShotEvent<PickupNavigationEvent>) {
        when (event.getContentIfNotHandled()) {
            // The search part of the sheet shows the favourites and recent addresses from the top.
            is OpenSearchEvent -> fragment.viewModel.run {
                refreshFavourites()
                scrollToTopEvent.value = true
            }
            else -> Unit
        }
    }
}
