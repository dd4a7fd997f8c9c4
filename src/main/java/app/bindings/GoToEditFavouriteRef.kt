package app.bindings

import app.booking.ContentAction
import app.favourites.navigation.SettingsNavigator
import app.favourites.navigation.SettingsView
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToEditFavouriteRef(receiver: SettingsNavigator) : FunctionReferenceImpl(1,receiver,SettingsView::class.java,"goToEditFavourite","goToEditFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$EditFavourite;)V",0), Function1<ContentAction.EditFavourite,Unit> {
  /**
   * Passes the edit action unchanged to onFavouriteChosen; the SettingsNavigator receiver must
   * also be a SettingsView.
   */
  override fun invoke(arg0: ContentAction.EditFavourite) {
    (receiver as SettingsView).onFavouriteChosen(arg0)
  }
}
