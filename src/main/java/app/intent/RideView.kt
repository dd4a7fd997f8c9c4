package app.intent

import app.result.Result
import app.result.UiState
import java.time.ZonedDateTime

/**
 * Ride screen contract. Suspend functions must be called from coroutines, and UiState returns
 * report failure without throwing.
 */
@Suppress("TooManyFunctions")
interface RideView : SuspendingEventSink {
    fun showLoading()

    fun hideLoading()

    fun loadRide()

    suspend fun awaitRideEnd()

    fun loadDriver()

    suspend fun awaitPickupConfirm()

    fun showReady(): Unit?

    fun showStatus(content: String)

    fun hideStatus()

    fun cancelRide()

    fun clearSearch()

    /**
     * The current location is reported as a UiState, so failure is a state value rather than an
     * exception.
     */
    fun currentLocation(): UiState

    fun loadEta(content: String)

    fun showMap()

    @Suppress("MagicNumber")
    fun resolveAddress(content: String): UiState

    fun showDriver(content: String)

    fun showPlace(content: String)

    fun showTip(content: String): Unit?

    fun showAlert(first: String, second: String)

    suspend fun awaitPayment()

    suspend fun checkQuote(start: ZonedDateTime, end: ZonedDateTime): Result<ZonedDateTime>

    fun showCompleted()

    fun showNotice(content: String)

    /**
     * The result type is Any?, so callers must check the type before using it.
     */
    suspend fun awaitSearch(): Any?

    @Suppress("MaxLineLength")
    suspend fun checkEstimate(time: ZonedDateTime): Result<ZonedDateTime>

    fun hideRoute()

    fun showRoute(distance: String, origin: String)

    fun resetRide(): Unit?
}
