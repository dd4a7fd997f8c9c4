/*
 * Describes one navigation action that carries a favourite type and an address to its destination.
 * A navigator reads actionId to choose the action and arguments to fill the target screen. The
 * getter builds a new Bundle on each read, and the two checks run in a fixed order, type first and
 * address second.
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import fi.taksitampere.mobile.R
import java.io.Serializable

data class NavGraphAddFavouriteActionConfirmFavourite(
  public val favouriteType: DomainFavouriteType,
  public val favouriteAddress: DomainAddress
) : NavDirections {
  public override val actionId: Int =
      R.id.nav_graph_add_favourite_action_confirm_favourite

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tested before Serializable, so a type that implements both is stored as
      // Parcelable. An enum takes the Serializable branch because every Java enum is Serializable.
      if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
        result.putParcelable("favouriteType", this.favouriteType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
        result.putSerializable("favouriteType", this.favouriteType as Serializable)
      } else {
        // This branch is reached only when the declared class implements neither interface. The
        // error then surfaces on the first read of arguments, not when the action is constructed.
        throw UnsupportedOperationException(DomainFavouriteType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(DomainAddress::class.java)) {
        result.putParcelable("favouriteAddress", this.favouriteAddress as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DomainAddress::class.java)) {
        result.putSerializable("favouriteAddress", this.favouriteAddress as Serializable)
      } else {
        throw UnsupportedOperationException(DomainAddress::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
