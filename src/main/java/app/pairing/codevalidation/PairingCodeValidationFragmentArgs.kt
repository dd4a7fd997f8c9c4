/*
 * Holds the navigation arguments of the pairing code validation screen and rebuilds them from a
 * Bundle. fromBundle reads pairingInfo first and then pairingIntentId. It throws
 * IllegalArgumentException when either key is absent or holds null, so a returned instance always
 * carries both values.
 */
package app.pairing.codevalidation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import java.io.Serializable

data class PairingCodeValidationFragmentArgs(
    val pairingInfo: DomainPairingInfo,
    val pairingIntentId: String
) :
    NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PairingCodeValidationFragmentArgs {
            // The class loader must be set before reading, so that a Parcelable or Serializable
            // pairingInfo can be unmarshalled into the app's own classes.
            bundle.classLoader = PairingCodeValidationFragmentArgs::class.java.classLoader

            val p = if (bundle.containsKey("pairingInfo")) {
                // This is a runtime check on the type itself: if DomainPairingInfo implements
                // neither interface, every call throws UnsupportedOperationException, even when
                // the key is present.
                if (Parcelable::class.java.isAssignableFrom(DomainPairingInfo::class.java) || Serializable::class.java.isAssignableFrom(
                        DomainPairingInfo::class.java
                    )
                ) {
                    bundle.get("pairingInfo") as DomainPairingInfo?
                } else {
                    throw UnsupportedOperationException(DomainPairingInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pairingInfo\" is missing and does not have an android:defaultValue")
            }

            // A key that is present but holds null is also rejected, and pairingIntentId is only
            // checked after pairingInfo has passed.
            return if (p != null) {
                if (!bundle.containsKey("pairingIntentId")) {
                    throw IllegalArgumentException("Required argument \"pairingIntentId\" is missing and does not have an android:defaultValue")
                }
                val i = bundle.getString("pairingIntentId")
                return if (i != null) PairingCodeValidationFragmentArgs(p, i) else throw IllegalArgumentException(
                    "Argument \"pairingIntentId\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Argument \"pairingInfo\" is marked as non-null but was passed a null value.")
            }
        }
    }
}
