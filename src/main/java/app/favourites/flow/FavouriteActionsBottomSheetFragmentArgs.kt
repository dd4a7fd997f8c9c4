/*
 * Rebuilds the favourite-actions bottom sheet's single required argument, a DomainFavourite, from
 * a Bundle. It throws IllegalArgumentException when the key is absent or maps to null, and
 * UnsupportedOperationException when DomainFavourite is neither Parcelable nor Serializable.
 */
package app.favourites.flow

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
            // Lets the bundle resolve the app's DomainFavourite class when the value is stored as
            // a Parcelable.
            bundle.setClassLoader(FavouriteActionsBottomSheetFragmentArgs::class.java.classLoader)
            val __favourite : DomainFavourite?
            if (bundle.containsKey("favourite")) {
                if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) || Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                    __favourite = bundle.get("favourite") as DomainFavourite?
                } else {
                    throw UnsupportedOperationException(DomainFavourite::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default, so an empty bundle always ends here, and callers must store
                // the value under the exact key "favourite".
                throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
            }
            if (__favourite == null) {
                throw IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.")
            }
            return FavouriteActionsBottomSheetFragmentArgs(__favourite)
        }
    }
}
