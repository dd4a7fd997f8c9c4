package app.bindings

import app.favourites.navigation.ManageFavouritesNavigator
import app.favourites.navigation.ManageFavouritesView
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class OnBackFromEditFavouriteAddressRef2(private val receiver: ManageFavouritesNavigator) : Function0<Unit> {
  /**
   * The receiver is typed as ManageFavouritesNavigator but must also implement
   * ManageFavouritesView for this cast.
   */
  override fun invoke() {
    (receiver as ManageFavouritesView).openFavouritesList()
  }
}
