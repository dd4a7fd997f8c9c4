/*
 * Rebuilds the manage flow's address-step arguments from a Bundle. favouriteType defaults to
 * CUSTOM when absent, but an explicit null is rejected.
 */
package app.favourites.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class ManageFavouritesFlowAddFavouriteAddressFragmentArgs(
    val favouriteType: DomainFavouriteType = DomainFavouriteType.CUSTOM
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageFavouritesFlowAddFavouriteAddressFragmentArgs {
            // Must come before the read so that Parcelable contents are unparcelled with a loader
            // that can see the app's model classes.
            bundle.setClassLoader(ManageFavouritesFlowAddFavouriteAddressFragmentArgs::class.java.classLoader)
            val __favouriteType : DomainFavouriteType?
            if (bundle.containsKey("favouriteType")) {
                // Whether the value is read depends only on DomainFavouriteType implementing
                // Parcelable or Serializable; if it implements neither, any present key throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) || Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                    __favouriteType = bundle.get("favouriteType") as DomainFavouriteType?
                } else {
                    throw UnsupportedOperationException(DomainFavouriteType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // For example, a bundle with no favouriteType entry produces
                // ManageFavouritesFlowAddFavouriteAddressFragmentArgs(CUSTOM).
                __favouriteType = DomainFavouriteType.CUSTOM
            }
            // Only a present key holding null gets here, and it throws rather than falling back to
            // CUSTOM.
            if (__favouriteType == null) {
                throw IllegalArgumentException("Argument \"favouriteType\" is marked as non-null but was passed a null value.")
            }
            return ManageFavouritesFlowAddFavouriteAddressFragmentArgs(__favouriteType)
        }
    }
}
