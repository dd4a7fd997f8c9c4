/*
 * Navigation arguments for the prebooking payment authorization screen, read from a Bundle.
 */
package app.booking.prebooking

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrebookingPaymentAuthorizationFragmentArgs(val bookingId: String = "") : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrebookingPaymentAuthorizationFragmentArgs {
            // Setting the class loader first lets the bundle unparcel its values with this app's
            // classes.
            bundle.classLoader = PrebookingPaymentAuthorizationFragmentArgs::class.java.classLoader
            return PrebookingPaymentAuthorizationFragmentArgs(
                if (bundle.containsKey("bookingId")) {
                    bundle.getString("bookingId") ?: throw IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
            )
        }
    }
}
