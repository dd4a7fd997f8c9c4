/*
 * Declares fetching the current user's locale as a result.
 */
package app.language

import app.result.Result
import java.util.Locale

interface JallaLinFetcher {
    suspend fun fetchUserJallaLin(): Result<Locale?>
}
