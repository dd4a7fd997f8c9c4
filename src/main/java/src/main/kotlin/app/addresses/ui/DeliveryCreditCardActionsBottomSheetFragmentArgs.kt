/*
 * Navigation arguments for a card actions sheet, holding one required DomainCard under the bundle
 * key "card". fromBundle throws IllegalArgumentException if the key is missing or holds null. It
 * throws UnsupportedOperationException if DomainCard is neither Parcelable nor Serializable.
 */
package app.addresses.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.payment.DomainCard
import java.io.Serializable

data class DeliveryCreditCardActionsBottomSheetFragmentArgs(
    val card: DomainCard
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryCreditCardActionsBottomSheetFragmentArgs {
            // Set before the read so the bundle uses this app's class loader to rebuild the
            // DomainCard.
            bundle.classLoader = DeliveryCreditCardActionsBottomSheetFragmentArgs::class.java.classLoader
            require(bundle.containsKey("card")) { "Required argument \"card\" is missing and does not have an android:defaultValue" }
            val card = when {
                Parcelable::class.java.isAssignableFrom(DomainCard::class.java) ||
                    Serializable::class.java.isAssignableFrom(DomainCard::class.java) -> bundle.get("card") as DomainCard?
                else -> throw UnsupportedOperationException(DomainCard::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (card == null) throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
            return DeliveryCreditCardActionsBottomSheetFragmentArgs(card)
        }
    }
}
