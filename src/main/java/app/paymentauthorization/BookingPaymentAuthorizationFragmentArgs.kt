/*
 * Holds the two optional navigation arguments for the booking payment authorization screen and
 * rebuilds them from a Bundle, leaving either one null when its key is absent.
 */
package app.paymentauthorization

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookingPaymentAuthorizationFragmentArgs(
    val authorizationPaymentMethodId: String? = null,
    val authorizationClientSecret: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingPaymentAuthorizationFragmentArgs {
            var paymentMethodId = null as String?
            bundle.classLoader = BookingPaymentAuthorizationFragmentArgs::class.java.classLoader
            // An absent key and a key stored with a null value both end up as null in the result.
            if (bundle.containsKey("authorizationPaymentMethodId")) {
                paymentMethodId = bundle.getString("authorizationPaymentMethodId")
            }
            var clientSecret = null as String?
            if (bundle.containsKey("authorizationClientSecret")) {
                clientSecret = bundle.getString("authorizationClientSecret")
            }
            return BookingPaymentAuthorizationFragmentArgs(paymentMethodId, clientSecret)
        }
    }
}
