package app.bindings

import app.booking.ContentAction
import app.favourites.navigation.SettingsNavigator
import app.favourites.navigation.SettingsView
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToCreateFavouriteRef2(receiver: SettingsNavigator) : FunctionReferenceImpl(1,receiver,SettingsView::class.java,"goToCreateFavourite","goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V",0), Function1<ContentAction.CreateFavourite,Unit> {
  /**
   * Passes the creation action unchanged to openAddress; the SettingsNavigator receiver must also
   * be a SettingsView.
   */
  override fun invoke(arg0: ContentAction.CreateFavourite) {
    (receiver as SettingsView).openAddress(arg0)
  }
}
