/*
 * Rebuilds the address step's navigation arguments from a Bundle. A missing favourite type falls
 * back to CUSTOM, but a type passed explicitly as null is rejected.
 */
package app.favourites.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class AddFavouriteFlowAddFavouriteAddressFragmentArgs(
    val favouriteType: DomainFavouriteType = DomainFavouriteType.CUSTOM
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFavouriteFlowAddFavouriteAddressFragmentArgs {
            // Set before reading so that any Parcelable value in the bundle is unparcelled with a
            // loader that can find this app's classes.
            bundle.setClassLoader(AddFavouriteFlowAddFavouriteAddressFragmentArgs::class.java.classLoader)
            val __favouriteType : DomainFavouriteType?
            if (bundle.containsKey("favouriteType")) {
                // A present key is read only if DomainFavouriteType implements Parcelable or
                // Serializable; otherwise it throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) || Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                    __favouriteType = bundle.get("favouriteType") as DomainFavouriteType?
                } else {
                    throw UnsupportedOperationException(DomainFavouriteType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An empty bundle yields favouriteType = CUSTOM, matching the constructor default.
                __favouriteType = DomainFavouriteType.CUSTOM
            }
            // Reached only when the key exists but maps to null, which throws instead of using the
            // default.
            if (__favouriteType == null) {
                throw IllegalArgumentException("Argument \"favouriteType\" is marked as non-null but was passed a null value.")
            }
            return AddFavouriteFlowAddFavouriteAddressFragmentArgs(__favouriteType)
        }
    }
}
