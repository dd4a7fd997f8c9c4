/*
 * Describes a navigation action that carries a favourite type and an address to its destination. A
 * navigator reads the action id and then the argument Bundle, which this getter builds anew each
 * time. Each value is stored independently after its own interface check.
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import fi.taksitampere.mobile.R
import java.io.Serializable

data class NavGraphManageFavouritesActionConfirmFavourite(
  public val favouriteType: DomainFavouriteType,
  public val favouriteAddress: DomainAddress
) : NavDirections {
  public override val actionId: Int =
      R.id.nav_graph_manage_favourites_action_confirm_favourite

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Because Parcelable is checked before Serializable, a type implementing both is written
      // with putParcelable. Enums fall through to putSerializable, since every enum is
      // Serializable.
      if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
        result.putParcelable("favouriteType", this.favouriteType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
        result.putSerializable("favouriteType", this.favouriteType as Serializable)
      } else {
        throw UnsupportedOperationException(DomainFavouriteType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // By this point the type entry is already in the Bundle, but if the address check throws,
      // that partial Bundle is never returned.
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
