/*
 * Routes a favourite-creation action to SettingsView.openAddress on a settings navigator.
 */
package app.bindings

import app.booking.ContentAction
import app.favourites.navigation.SettingsNavigator
import app.favourites.navigation.SettingsView

// Provides a callable reference to a method.
class GoToCreateFavouriteRef2(private val receiver: SettingsNavigator) : Function1<ContentAction.CreateFavourite, Unit> {
  /**
   * Throws ClassCastException unless the navigator is also a SettingsView.
   */
  override fun invoke(arg0: ContentAction.CreateFavourite) {
    (receiver as SettingsView).openAddress(arg0)
  }
}
