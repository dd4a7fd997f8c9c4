package app.bindings

import app.favourites.navigation.ManageFavouritesNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class OnBackFromEditFavouriteAddressRef2(private val receiver: ManageFavouritesNavigator) : Function0<Unit> {
  /**
   * The receiver is typed as ManageFavouritesNavigator and handles back
   * from address editing.
   */
  override fun invoke() {
    receiver.onBackFromEditFavouriteAddress()
  }
}
