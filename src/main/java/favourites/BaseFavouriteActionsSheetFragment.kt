package favourites

import androidx.lifecycle.ViewModelStore
import app.addresses.ui.AbstractAddressSearchViewModel
import cardactions.CreditCardActionsSheetBase
import com.belronex.passengerapp.presentation.screens.favourites.FavouriteActionsBottomSheetFragment

/**
 * The Hilt base of the favourite actions sheet (edit, delete): the flows' actions-sheet base, injected through
 * [FavouriteActionsSheetInjector]; the sheet picks its view model store through [storeProvider].
 */
abstract class BaseFavouriteActionsSheetFragment<T : AbstractAddressSearchViewModel>(viewModelClass: Class<T>) :
    CreditCardActionsSheetBase<T>(viewModelClass) {

    /** The store the sheet's view model lives in; the sheet's own by default. */
    open fun storeProvider(): ViewModelStore = viewModelStore

    override fun viewModelStoreSource(): ViewModelStore = storeProvider()

    override fun inject(component: Any) {
        (component as FavouriteActionsSheetInjector).injectFavouriteActionsBottomSheet(this as FavouriteActionsBottomSheetFragment)
    }
}
