/*
 * Contract for checking device location settings and reading the current location state.
 */
package location

import app.location.LocationState
import app.result.UiState

interface LocationRepository {
    suspend fun ensureLocationEnabled(allowResolution: Boolean): UiState
    fun getLocationState(): LocationState
}
