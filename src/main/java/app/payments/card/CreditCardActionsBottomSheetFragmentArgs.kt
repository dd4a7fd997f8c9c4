/*
 * Rebuilds the bottom sheet's single required argument, a non-null DomainCard, from a Bundle. It
 * throws if the "card" key is absent, if the stored value is null, or if DomainCard can be neither
 * parceled nor serialized.
 */
package app.payments.card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.payment.DomainCard
import java.io.Serializable

public data class CreditCardActionsBottomSheetFragmentArgs(
    public val card: DomainCard,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CreditCardActionsBottomSheetFragmentArgs {
            // The class loader is set before reading so that a parceled card can be rebuilt with
            // this module's classes.
            bundle.setClassLoader(CreditCardActionsBottomSheetFragmentArgs::class.java.classLoader)
            val __card : DomainCard?
            if (bundle.containsKey("card")) {
                // This is a runtime check on the declared type. If DomainCard were neither
                // Parcelable nor Serializable, every call with the key present would throw.
                if (Parcelable::class.java.isAssignableFrom(DomainCard::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainCard::class.java)) {
                    __card = bundle.get("card") as DomainCard?
                } else {
                    throw UnsupportedOperationException(DomainCard::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected the same way as a missing key.
                if (__card == null) {
                    throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
            }
            return CreditCardActionsBottomSheetFragmentArgs(__card)
        }
    }
}
