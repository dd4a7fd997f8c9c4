package redirect

import android.content.Intent
import app.payment2.PaymentMethodRepository
import app.result.UiState

/** Finishes a card setup after the Stripe SDK's confirmation returns to the screen: the payment method repository. */
typealias PaymentRedirectHandler = PaymentMethodRepository

/** Hands the setup confirmation's activity result for [paymentMethodId] to the repository (checks the setup, stores the card). */
suspend fun PaymentMethodRepository.handleRedirect(paymentMethodId: String?, requestCode: Int, data: Intent?): UiState =
    onConfirmSetupResult(paymentMethodId, requestCode, data)
