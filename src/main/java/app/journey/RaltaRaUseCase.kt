/*
 * Manages a single journey sharing session backed by the trip SDK. initializeSdk stores the
 * TripModelManager and registers for lifecycle events. Until it succeeds, getOrCreateSession finds
 * no manager, and can only return null unless a trip model is already held. The session, trip
 * model and manager are shared mutable state across these calls. onDestroy of the observed owner
 * calls stop, which clears the session and trip model but keeps the manager.
 */
package app.journey

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.raltara.RaltaRaRepository
import app.result.Result
import app.result.UiState
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession

internal class RaltaRaUseCase(
    private val sdkProvider: RaltaRaRepository
) : JourneySharingController, DefaultLifecycleObserver {

    /**
     * Set only by a successful initializeSdk and never cleared afterwards.
     */
    private var tripModelManager: TripModelManager? = null
    private var session: JourneySharingSession? = null
    private var tripModel: TripModel? = null

    override fun stop() {
        this.session?.stop()
        this.session = null
        tripModel = null
    }

    override fun getOrCreateSession(tripName: String): JourneySharingSession? {
        // The current session is reused while its trip id is part of the requested trip name
        if (this.session?.tripId == null || tripName.contains(this.session?.tripId ?: " ").not()) {
            this.session?.stop()
            this.session = null

            // An existing trip model is kept when its name already matches, so only the session is
            // rebuilt.
            if (tripModel == null || tripModel?.getTripName() != tripName) {
                tripModel = tripModelManager?.getTripModel(tripName)
            }
            this.session = tripModel?.let {
                JourneySharingSession.createInstance(it)
            }
            // Each newly created session sets a refresh interval of 2000 ms on its trip model. A
            // reused session keeps its existing options.
            val tripModelOptions =
                TripModelOptions.builder().setRefreshIntervalMillis(2000).build()
            tripModel?.setTripModelOptions(tripModelOptions)
        }
        return this.session
    }

    override suspend fun initializeSdk(
        lifecycleOwner: LifecycleOwner,
        application: Application,
        tripName: String
    ): UiState {
        return when (val initializeSdkResult = sdkProvider.initialize(application, tripName)) {
            is Result.ResultSuccess -> {
                tripModelManager = initializeSdkResult.data?.tripModelManager
                // The owner is registered on every successful call, and its onDestroy then tears
                // the session down.
                lifecycleOwner.lifecycle.addObserver(this)
                UiState.UiIdle
            }

            is Result.ResultError -> UiState.UiError(initializeSdkResult.error)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stop()
        super.onDestroy(owner)
    }
}
