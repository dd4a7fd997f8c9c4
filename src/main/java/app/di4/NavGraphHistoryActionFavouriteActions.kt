/*
 * Represents a navigation action that hands a single favourite to its destination, rebuilding the
 * argument Bundle each time it is read.
 */
package app.di4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.favourites.DomainFavourite
import fi.taksitampere.mobile.R
import java.io.Serializable

data class NavGraphHistoryActionFavouriteActions(
  public val favourite: DomainFavourite
) : NavDirections {
  public override val actionId: Int = R.id.nav_graph_history_action_favourite_actions

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable takes precedence over Serializable because it is checked first. The test uses
      // the static class, so a subclass's interfaces do not change the choice.
      if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
        result.putParcelable("favourite", this.favourite as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
        result.putSerializable("favourite", this.favourite as Serializable)
      } else {
        throw UnsupportedOperationException(DomainFavourite::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
