/*
 * Holds the pricing argument for the fees tooltip sheet and rebuilds it from a navigation Bundle.
 * fromBundle requires the "pricing" key, checks that the pricing type is Parcelable or
 * Serializable, and casts the stored value, throwing on a missing key, a null value or an
 * unsupported type.
 */
package app.fees2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.booking.DomainBookingPricing
import java.io.Serializable

data class FeesTooltipBottomSheetFragmentArgs(
    val pricing: DomainBookingPricing
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeesTooltipBottomSheetFragmentArgs {
            // Points the bundle at this class's loader so the stored pricing object's class can be
            // resolved when the value is read back.
            bundle.classLoader = FeesTooltipBottomSheetFragmentArgs::class.java.classLoader
            
            // Safely extract the pricing object
            val pricing: DomainBookingPricing
            if (bundle.containsKey("pricing")) {
                // Check if the class itself implements the serialization interface
                if (Parcelable::class.java.isAssignableFrom(DomainBookingPricing::class.java) ||
                    Serializable::class.java.isAssignableFrom(DomainBookingPricing::class.java)) {
                    
                    // Use the generic get() and cast to the specific type.
                    val rawPricing = bundle.get("pricing")
                    // A stored null fails the null check and throws IllegalArgumentException; a
                    // non-null value of another type makes the cast throw ClassCastException.
                    pricing = rawPricing as DomainBookingPricing?
                        ?: throw IllegalArgumentException("Argument \"pricing\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException("${DomainBookingPricing::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pricing\" is missing and does not have an android:defaultValue")
            }

            return FeesTooltipBottomSheetFragmentArgs(
                pricing = pricing
            )
        }
    }
}
