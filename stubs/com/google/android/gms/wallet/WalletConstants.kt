// Stand-in for Google Pay (play-services-wallet), which is not served here: the constants its callers read.
package com.google.android.gms.wallet

/** The wallet environments a payments client can be built for. */
object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}
