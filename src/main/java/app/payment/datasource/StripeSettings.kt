package app.payment.datasource

import android.content.Context
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe

/**
 * How the app reaches Stripe: the publishable key and the [client] context it runs in. [stripe]
 * builds the Stripe instance the payment code uses.
 */
class StripeSettings(
    val publishableKey: String,
    val client: Client,
) {
    /** The application context Stripe runs in. */
    class Client(private val context: Context) {
        fun getContext(): Context = context
    }

    fun stripe(): Stripe {
        // Stripe's own screens (the browser step of 3-D Secure) read the key from PaymentConfiguration.
        PaymentConfiguration.init(client.getContext(), publishableKey)
        return Stripe(client.getContext(), publishableKey)
    }
}
