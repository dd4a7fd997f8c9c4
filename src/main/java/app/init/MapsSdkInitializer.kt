/*
 * Initializes the Maps SDK with the latest renderer and ignores the renderer callback. A returned
 * status of zero (success) gives UiIdle, and any other code gives UiError.
 */
package app.init

import android.app.Application
import app.result.UiState
import com.google.android.gms.maps.MapsInitializer
import app.error.AppError

internal class MapsSdkInitializer(
    private val application: Application,
) : FeatureInitializer {

    override suspend fun initialize(): UiState {
        return if (MapsInitializer.initialize(application, MapsInitializer.Renderer.LATEST, { }) == 0) UiState.UiIdle else UiState.UiError(AppError("Something went wrong."))
    }
}
