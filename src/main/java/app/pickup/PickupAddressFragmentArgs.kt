/*
 * Navigation arguments for the pickup address screen, holding the optional address field to focus;
 * fromBundle reads that value back from a Bundle and leaves it null when the key is absent.
 */
package app.pickup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable

data class PickupAddressFragmentArgs(
    val focusedField: AddressFieldType? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickupAddressFragmentArgs {
            // Setting the class loader first lets the stored value be restored as the app's own
            // type.
            bundle.classLoader = PickupAddressFragmentArgs::class.java.classLoader
            return PickupAddressFragmentArgs(
                if (bundle.containsKey("focusedField")) {
                    // Enums are Serializable, so an enum AddressFieldType passes this check.
                    if (!Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java)
                        && !Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            AddressFieldType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle["focusedField"] as AddressFieldType?
                } else null
            )
        }
    }
}
