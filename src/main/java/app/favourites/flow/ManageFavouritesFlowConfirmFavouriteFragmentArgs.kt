/*
 * Rebuilds the manage flow's confirm-step arguments, a favourite type and an address, from a
 * Bundle, with both required and non-null. Each key is checked for presence, for a
 * Parcelable-or-Serializable type, cast, and then checked for null. The type is validated
 * completely before the address is read, so the first failing argument decides which exception is
 * thrown.
 */
package app.favourites.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class ManageFavouritesFlowConfirmFavouriteFragmentArgs(
    val favouriteType: DomainFavouriteType,
    val favouriteAddress: DomainAddress
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageFavouritesFlowConfirmFavouriteFragmentArgs {
            // Ensures that Parcelable values such as DomainAddress can be unparcelled with a
            // loader that knows the app's classes.
            bundle.setClassLoader(ManageFavouritesFlowConfirmFavouriteFragmentArgs::class.java.classLoader)
            val __favouriteType : DomainFavouriteType?
            if (bundle.containsKey("favouriteType")) {
                if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) || Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                    // The Kotlin cast is checked at runtime, so a stored value of any other class
                    // throws ClassCastException instead of IllegalArgumentException.
                    __favouriteType = bundle.get("favouriteType") as DomainFavouriteType?
                } else {
                    throw UnsupportedOperationException(DomainFavouriteType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A bundle lacking both keys fails here, on favouriteType, before favouriteAddress
                // is ever checked.
                throw IllegalArgumentException("Required argument \"favouriteType\" is missing and does not have an android:defaultValue")
            }
            if (__favouriteType == null) {
                throw IllegalArgumentException("Argument \"favouriteType\" is marked as non-null but was passed a null value.")
            }
            val __favouriteAddress : DomainAddress?
            if (bundle.containsKey("favouriteAddress")) {
                if (Parcelable::class.java.isAssignableFrom(DomainAddress::class.java) || Serializable::class.java.isAssignableFrom(DomainAddress::class.java)) {
                    __favouriteAddress = bundle.get("favouriteAddress") as DomainAddress?
                } else {
                    throw UnsupportedOperationException(DomainAddress::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"favouriteAddress\" is missing and does not have an android:defaultValue")
            }
            // A favouriteAddress key deliberately stored as null is caught here, keeping the
            // non-null constructor property from receiving null.
            if (__favouriteAddress == null) {
                throw IllegalArgumentException("Argument \"favouriteAddress\" is marked as non-null but was passed a null value.")
            }
            return ManageFavouritesFlowConfirmFavouriteFragmentArgs(__favouriteType, __favouriteAddress)
        }
    }
}
