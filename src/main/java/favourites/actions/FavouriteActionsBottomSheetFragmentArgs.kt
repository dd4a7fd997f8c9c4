/*
 * Rebuilds the favourite actions sheet's navigation arguments from a Bundle. It requires a
 * non-null DomainFavourite under the "favourite" key and throws an exception when the key is
 * missing or holds null.
 */
package favourites.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

data class FavouriteActionsBottomSheetFragmentArgs(
  val favourite: DomainFavourite
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FavouriteActionsBottomSheetFragmentArgs {
      // Setting the class loader first lets the bundle unmarshal the app's own DomainFavourite
      // class when it is read below.
      bundle.setClassLoader(FavouriteActionsBottomSheetFragmentArgs::class.java.classLoader)
      val __favourite : DomainFavourite?
      if (bundle.containsKey("favourite")) {
        // This check only guards the cast: a type that is neither Parcelable nor Serializable is
        // rejected with UnsupportedOperationException before any value is read.
        if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) ||
            Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
          __favourite = bundle.get("favourite") as DomainFavourite?
        } else {
          throw UnsupportedOperationException(DomainFavourite::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__favourite == null) {
          throw IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
      }
      return FavouriteActionsBottomSheetFragmentArgs(__favourite)
    }
  }
}
