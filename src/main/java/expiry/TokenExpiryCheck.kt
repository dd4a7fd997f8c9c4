/*
 * Contract that reports, as a Result, whether the stored token has expired.
 */
package expiry

import app.result.Result

interface TokenExpiryCheck {
    fun isExpired(): Result<Boolean>
}
