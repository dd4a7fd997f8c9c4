/*
 * Turns a ManageFavouritesNavigator into a no-argument callback that calls dismiss on the
 * favourites view.
 */
package app.bindings

import app.favourites.navigation.ManageFavouritesNavigator
import app.favourites.navigation.ManageFavouritesView
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class DismissFavouriteRef2(private val receiver: ManageFavouritesNavigator) : Function0<Unit> {
  /**
   * The navigator must also be a ManageFavouritesView, or the cast throws.
   */
  override fun invoke() {
    (receiver as ManageFavouritesView).dismiss()
  }
}
