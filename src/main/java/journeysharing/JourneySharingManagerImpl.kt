package journeysharing

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import app.error.AppError
import app.journey.JourneySharingController
import app.result.Result
import app.result.UiState
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import configuration.ConfigurationRepository
import result.Completion

/**
 * The journey sharing of the booking screen, done by the journey-sharing controller (which sets
 * up the consumer SDK and keeps the one session). The SDK is set up for the Fleet Engine project of
 * the app's configuration (googleFleetEngine.projectId of the booking UI settings); the trip itself
 * is found later by its trip name ([getSession], from the booking's googleFleetEngine.tripId).
 */
class JourneySharingManagerImpl internal constructor(
    private val controller: JourneySharingController,
    private val configuration: ConfigurationRepository,
) : JourneySharingManager {

    override suspend fun startSession(owner: LifecycleOwner, application: Application, tripId: String): Completion {
        val projectId = when (val config = configuration.getGoogleFleetEngineConfig()) {
            is Result.Success -> config.data.projectId?.takeIf { it.isNotBlank() }
            is Result.Error -> return Completion.Failure(config.error)
        } ?: return Completion.Failure(AppError("No Fleet Engine project configured for trip $tripId"))
        return when (val state = controller.initializeSdk(owner, application, projectId)) {
            UiState.UiIdle -> Completion.Success
            is UiState.UiError -> Completion.Failure(state.error)
        }
    }

    override fun getSession(tripId: String): JourneySharingSession? = controller.getOrCreateSession(tripId)

    override fun stopSession() = controller.stop()
}
