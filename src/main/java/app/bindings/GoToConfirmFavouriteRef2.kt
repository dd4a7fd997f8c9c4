/*
 * Adapts a ManageFavouritesNavigator into a two-argument callback that forwards a favourite type
 * and an address to the view's confirmation step.
 */
package app.bindings

import app.favourites.navigation.ManageFavouritesNavigator
import app.favourites.navigation.ManageFavouritesView
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToConfirmFavouriteRef2(private val receiver: ManageFavouritesNavigator) : Function2<DomainFavouriteType,DomainAddress,Unit> {
  /**
   * Both arguments pass through in order; the receiver must also be a ManageFavouritesView, or the
   * cast throws.
   */
  override fun invoke(arg0: DomainFavouriteType, arg1: DomainAddress) {
    (receiver as ManageFavouritesView).goToConfirmFavourite(arg0,arg1)
  }
}
