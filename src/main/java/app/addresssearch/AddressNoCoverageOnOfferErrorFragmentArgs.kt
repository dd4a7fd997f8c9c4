/*
 * Turns a Bundle into the arguments of the no-coverage-on-offer error screen, whose single
 * optional argument, focusedField, defaults to null.
 */
package app.addresssearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable

data class AddressNoCoverageOnOfferErrorFragmentArgs(
    val focusedField: AddressFieldType? = null
) : NavArgs {

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressNoCoverageOnOfferErrorFragmentArgs {
            // The class loader has to be in place before the first get, or unparcelling an app
            // class from the bundle can fail.
            bundle.classLoader = AddressNoCoverageOnOfferErrorFragmentArgs::class.java.classLoader
            val __focusedField: AddressFieldType?
            if (bundle.containsKey("focusedField")) {
                // If neither check holds, no read is attempted and the method throws instead, even
                // though the key is present.
                if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java) ||
                    Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)
                ) {
                    // A present key holding null yields null here. A value of any other type fails
                    // the cast with ClassCastException.
                    __focusedField = bundle.get("focusedField") as AddressFieldType?
                } else {
                    throw UnsupportedOperationException(
                        AddressFieldType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key gives the same result as the constructor default.
                __focusedField = null
            }
            return AddressNoCoverageOnOfferErrorFragmentArgs(
                __focusedField
            )
        }
    }
}
