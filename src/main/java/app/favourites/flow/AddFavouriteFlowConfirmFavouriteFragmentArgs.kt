/*
 * Rebuilds the confirm step's navigation arguments, a favourite type and an address, from a
 * Bundle. Both keys are required and must be non-null, and neither has a fallback. Each argument
 * goes through the same steps: a presence check, a Parcelable-or-Serializable check, a cast, then
 * a null check. favouriteType is fully validated before favouriteAddress is examined.
 */
package app.favourites.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class AddFavouriteFlowConfirmFavouriteFragmentArgs(
    val favouriteType: DomainFavouriteType,
    val favouriteAddress: DomainAddress
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFavouriteFlowConfirmFavouriteFragmentArgs {
            // Needed so the bundle can unparcel Parcelable values of app classes such as
            // DomainAddress when they are first read.
            bundle.setClassLoader(AddFavouriteFlowConfirmFavouriteFragmentArgs::class.java.classLoader)
            val __favouriteType : DomainFavouriteType?
            if (bundle.containsKey("favouriteType")) {
                if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) || Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                    // The cast is checked at runtime, so a value of another class stored under
                    // this key raises ClassCastException here.
                    __favouriteType = bundle.get("favouriteType") as DomainFavouriteType?
                } else {
                    throw UnsupportedOperationException(DomainFavouriteType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Because favouriteType is validated first, a bundle missing both keys reports
                // this error and never reaches the address check.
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
            // A key present with a null value, such as favouriteAddress = null, fails here rather
            // than reaching the non-null constructor.
            if (__favouriteAddress == null) {
                throw IllegalArgumentException("Argument \"favouriteAddress\" is marked as non-null but was passed a null value.")
            }
            return AddFavouriteFlowConfirmFavouriteFragmentArgs(__favouriteType, __favouriteAddress)
        }
    }
}
