/*
 * Holds the edit screen's single required navigation argument and rebuilds it from a Bundle,
 * throwing instead of returning a partial object.
 */
package app.favourites.edit

import android.os.Bundle
import android.os.Parcelable
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable
import androidx.navigation.NavArgs

public data class EditFavouriteFragmentArgs(
  public val favourite: DomainFavourite,
) : NavArgs {
  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): EditFavouriteFragmentArgs {
      // Sets the class loader so the Parcelable or Serializable favourite can be unmarshalled with
      // this app's classes.
      bundle.setClassLoader(EditFavouriteFragmentArgs::class.java.classLoader)
      val __favourite : DomainFavourite?
      if (bundle.containsKey("favourite")) {
        // This check guards the cast; if DomainFavourite is neither type,
        // UnsupportedOperationException is thrown.
        if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) ||
            Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
          __favourite = bundle.get("favourite") as DomainFavourite?
        } else {
          throw UnsupportedOperationException(DomainFavourite::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__favourite == null) {
          throw IllegalArgumentException("""Argument "favourite" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
      }
      return EditFavouriteFragmentArgs(__favourite)
    }
  }
}
