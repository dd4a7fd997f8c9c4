// Stand-in for Google Pay (play-services-wallet), which is not served here. No Google Pay service
// exists on this machine, so the client answers as a device without it would: not ready to pay,
// and a payment data request fails with no payment data. The app's own fallback (no Google Pay in
// the payment method list) then runs.
package com.google.android.gms.wallet

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** A payments client bound to an activity and wallet environment. */
class PaymentsClient internal constructor(
    val activity: Activity,
    val environment: Int,
) {
    /** Whether the user can pay with Google Pay here: always false, since there is no Google Pay service. */
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(false)

    /** Asks for the user's payment data: always fails, since there is no Google Pay service. */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        Tasks.forException(GooglePayUnavailableException())
}

/** Why a wallet call fails here: Google Pay is not available on this device. */
class GooglePayUnavailableException : Exception("Google Pay is not available")
