/*
 * Declares a suspending call that yields the push token or an error result.
 */
package app.push

import app.result.Result

interface FcmTokenProvider {
    suspend fun getPushToken(): Result<String>
}
