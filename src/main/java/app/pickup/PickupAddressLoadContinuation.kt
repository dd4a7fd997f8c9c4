/*
 * Suspending block run in a coroutine scope; it refreshes the given view model's favourites and
 * ignores the scope.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import kotlinx.coroutines.CoroutineScope

class PickupAddressLoadContinuation(
    private val bottomSheetViewModel: PickupAddressViewModel
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		bottomSheetViewModel.refreshFavourites()
	}
}
