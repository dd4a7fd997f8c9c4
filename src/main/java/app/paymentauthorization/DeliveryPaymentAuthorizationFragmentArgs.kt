/*
 * Same two optional arguments as the booking variant, here for the delivery payment authorization
 * screen; fromBundle reads each key only if it is present, so a missing key leaves that field
 * null.
 */
package app.paymentauthorization

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliveryPaymentAuthorizationFragmentArgs(
    val authorizationPaymentMethodId: String? = null,
    val authorizationClientSecret: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryPaymentAuthorizationFragmentArgs {
            var paymentMethodId = null as String?
            bundle.classLoader = DeliveryPaymentAuthorizationFragmentArgs::class.java.classLoader
            // If the key is present but holds a non-string value, getString gives null here rather
            // than failing.
            if (bundle.containsKey("authorizationPaymentMethodId")) {
                paymentMethodId = bundle.getString("authorizationPaymentMethodId")
            }
            var clientSecret = null as String?
            if (bundle.containsKey("authorizationClientSecret")) {
                clientSecret = bundle.getString("authorizationClientSecret")
            }
            return DeliveryPaymentAuthorizationFragmentArgs(paymentMethodId, clientSecret)
        }
    }
}
