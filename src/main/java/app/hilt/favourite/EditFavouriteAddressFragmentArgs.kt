/*
 * Holds the navigation arguments for the edit-favourite screen, whose only argument is the
 * favourite type. fromBundle rebuilds them from a Bundle and uses CUSTOM when the key is absent.
 */
package app.hilt.favourite

import android.os.Bundle
import android.os.Parcelable
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable
import androidx.navigation.NavArgs

data class EditFavouriteAddressFragmentArgs(
    val favouriteType: DomainFavouriteType =  DomainFavouriteType.CUSTOM
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFavouriteAddressFragmentArgs {
            // The bundle's class loader is set to this class's loader so the stored type value can
            // be unmarshalled.
            bundle.classLoader = EditFavouriteAddressFragmentArgs::class.java.classLoader
            val favouriteType: DomainFavouriteType
            favouriteType = if (bundle.containsKey("favouriteType")) {
                // The type is accepted only if it is Parcelable or Serializable; an enum passes
                // because every enum is Serializable.
                if (!Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)
                ) {
                    throw UnsupportedOperationException(DomainFavouriteType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value throws, while a missing key falls back
                // to CUSTOM.
                bundle["favouriteType"] as DomainFavouriteType? ?: throw IllegalArgumentException("Argument \"favouriteType\" is marked as non-null but was passed a null value.")
            } else {
                DomainFavouriteType.CUSTOM
            }
            return EditFavouriteAddressFragmentArgs(favouriteType)
        }
    }
}
