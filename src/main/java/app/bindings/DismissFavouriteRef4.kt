package app.bindings

import app.favourites.navigation.SettingsNavigator
import app.favourites.navigation.SettingsView

// Provides a callable reference to a method.
class DismissFavouriteRef4(private val receiver: SettingsNavigator) : Function0<Unit> {
  /**
   * Casts the SettingsNavigator receiver to SettingsView and calls its dismiss.
   */
  override fun invoke() {
    (receiver as SettingsView).dismiss()
  }
}
