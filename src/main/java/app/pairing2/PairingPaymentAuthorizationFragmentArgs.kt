package app.pairing2

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the pairing's payment authorization dialog: the payment intent's client secret and
 * the payment method to authorize it with (both required by the dialog; missing ones read as empty).
 */
data class PairingPaymentAuthorizationFragmentArgs(
    val authorizationClientSecret: String = "",
    val authorizationPaymentMethodId: String = "",
) : NavArgs {

    /** The arguments as a bundle, under the names [fromBundle] reads. */
    fun toBundle(): Bundle = Bundle().apply {
        putString("authorizationClientSecret", authorizationClientSecret)
        putString("authorizationPaymentMethodId", authorizationPaymentMethodId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PairingPaymentAuthorizationFragmentArgs {
            bundle.classLoader = PairingPaymentAuthorizationFragmentArgs::class.java.classLoader
            return PairingPaymentAuthorizationFragmentArgs(
                bundle.getString("authorizationClientSecret") ?: "",
                bundle.getString("authorizationPaymentMethodId") ?: "",
            )
        }
    }
}
