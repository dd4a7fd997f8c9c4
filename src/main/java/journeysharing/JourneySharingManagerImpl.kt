package journeysharing

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import app.journey.JourneySharingController
import app.result.UiState
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import result.Completion

/**
 * The journey sharing of the booking screen, done by the journey-sharing controller (which sets
 * up the consumer SDK and keeps the one session).
 */
class JourneySharingManagerImpl internal constructor(
    private val controller: JourneySharingController,
) : JourneySharingManager {

    override suspend fun startSession(owner: LifecycleOwner, application: Application, tripId: String): Completion =
        when (val state = controller.initializeSdk(owner, application, tripId)) {
            UiState.UiIdle -> Completion.Success
            is UiState.UiError -> Completion.Failure(state.error)
        }

    override fun getSession(tripId: String): JourneySharingSession? = controller.getOrCreateSession(tripId)

    override fun stopSession() = controller.stop()
}
