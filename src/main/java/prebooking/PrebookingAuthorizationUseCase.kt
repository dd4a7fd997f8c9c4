/*
 * Declares the steps for authorizing payment on a prebooking: finding one that needs it, showing
 * the prompt, confirming the payment and handling the returned activity result.
 */
package prebooking

import android.content.Intent
import app.booking.domain.DomainBooking
import app.result.UiState

interface PrebookingAuthorizationUseCase : PrebookingUseCase {

    suspend fun authorizePrebooking(prebooking: DomainBooking): UiState

    suspend fun getPaymentAuthorization(booking: DomainBooking): UiState

    override suspend fun hasPrebookingNeedingAuthorization(): Boolean

    suspend fun handleActivityResult(requestCode: Int, data: Intent?): UiState

    override suspend fun showPrebookingAuthorization()
}
