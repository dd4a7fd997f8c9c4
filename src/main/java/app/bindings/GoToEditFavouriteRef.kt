/*
 * Routes a favourite-edit action to SettingsView.onFavouriteChosen on a settings navigator.
 */
package app.bindings

import app.booking.ContentAction
import app.favourites.navigation.SettingsNavigator
import app.favourites.navigation.SettingsView

// Provides a callable reference to a method.
class GoToEditFavouriteRef(private val receiver: SettingsNavigator) : Function1<ContentAction.EditFavourite,Unit> {
  /**
   * The navigator must also be a SettingsView; the action passes through unchanged.
   */
  override fun invoke(arg0: ContentAction.EditFavourite) {
    (receiver as SettingsView).onFavouriteChosen(arg0)
  }
}
