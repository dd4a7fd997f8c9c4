/*
 * Turns a back action from favourite editing into closeScreen on the favourites view.
 */
package app.bindings

import app.favourites.navigation.ManageFavouritesNavigator
import app.favourites.navigation.ManageFavouritesView
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class OnBackFromEditFavouriteRef1(private val receiver: ManageFavouritesNavigator) : Function0<Unit> {
  /**
   * Throws ClassCastException unless the navigator is a ManageFavouritesView.
   */
  override fun invoke() {
    (receiver as ManageFavouritesView).closeScreen()
  }
}
