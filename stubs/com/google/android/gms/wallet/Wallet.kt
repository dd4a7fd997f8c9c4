// Stand-in for Google Pay (play-services-wallet), which is not served here: builds the payments
// client of PaymentsClient.kt, which answers as a device with Google Pay set up.
package com.google.android.gms.wallet

import android.app.Activity

/** Entry point of the wallet: a payments client for an activity and environment. */
object Wallet {

    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions): PaymentsClient =
        PaymentsClient(activity, options.environment)

    /** Options of a payments client: the environment (see [WalletConstants]). */
    class WalletOptions private constructor(val environment: Int) {

        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_TEST

            fun setEnvironment(environment: Int): Builder {
                require(environment == WalletConstants.ENVIRONMENT_TEST || environment == WalletConstants.ENVIRONMENT_PRODUCTION) {
                    "Unknown wallet environment $environment"
                }
                this.environment = environment
                return this
            }

            fun build(): WalletOptions = WalletOptions(environment)
        }
    }
}
