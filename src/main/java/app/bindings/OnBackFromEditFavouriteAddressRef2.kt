package app.bindings

import app.favourites.navigation.ManageFavouritesNavigator
import app.favourites.navigation.ManageFavouritesView
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class OnBackFromEditFavouriteAddressRef2(receiver: ManageFavouritesNavigator) :
		FunctionReferenceImpl(0,receiver,ManageFavouritesView::class.java,"onBackFromEditFavouriteAddress","onBackFromEditFavouriteAddress()V",0),Function0<Unit> {
  /**
   * The receiver is typed as ManageFavouritesNavigator but must also implement
   * ManageFavouritesView for this cast.
   */
  override fun invoke() {
    (receiver as ManageFavouritesView).openFavouritesList()
  }
}
