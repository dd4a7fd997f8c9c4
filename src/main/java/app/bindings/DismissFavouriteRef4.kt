package app.bindings

import app.favourites.navigation.SettingsNavigator
import app.favourites.navigation.SettingsView
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class DismissFavouriteRef4(receiver: SettingsNavigator) : FunctionReferenceImpl(0,receiver,SettingsView::class.java,"dismiss","dismiss()V",0), Function0<Unit> {
  /**
   * Casts the SettingsNavigator receiver to SettingsView and calls its dismiss.
   */
  override fun invoke() {
    (receiver as SettingsView).dismiss()
  }
}
