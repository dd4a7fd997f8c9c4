package app.email

import app.result.Result

/**
 * Use case to determine whether current user's email is confirmed
 */
interface EmailConfirmationChecker {
    /**
     * Fails when the confirmation status cannot be determined instead of assuming false.
     */
    suspend fun isConfirmed(): Result<Boolean>
}
