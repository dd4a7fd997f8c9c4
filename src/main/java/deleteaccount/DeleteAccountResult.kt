/*
 * Outcomes of account deletion, keeping active bookings apart from other failures.
 */
package deleteaccount

import app.error.AppError

sealed class DeleteAccountResult {
    object Success : DeleteAccountResult()
    data class Error(val error: AppError?) : DeleteAccountResult()
    object ActiveBookingsError : DeleteAccountResult()
}
