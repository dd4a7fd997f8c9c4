/*
 * Declares the ride screen's view operations alongside onEvent from SuspendingEventSink. No member
 * has a body, so implementations supply all of them. Suspending members keep the calling coroutine
 * waiting for the view. Check members return a Result of ZonedDateTime, and the two call members
 * report their outcome as a UiState.
 */
package app.intent

import app.result.Result
import app.result.UiState
import java.time.ZonedDateTime

@Suppress("TooManyFunctions")
interface RideView : SuspendingEventSink {
    fun showLoading()

    fun hideLoading()

    fun loadRide()

    suspend fun updateElnoViaStep()

    fun loadDriver()

    suspend fun goToStore()

    fun showReady(): Unit?

    fun showStatus(content: String)

    fun hideStatus()

    fun cancelRide()

    fun clearSearch()

    /**
     * The call's outcome is reported as a UiState, so failure is a state value rather than an
     * exception.
     */
    fun callSupport(): UiState

    fun loadEta(content: String)

    fun showMap()

    /**
     * Like callSupport, the outcome comes back as a UiState for the caller to inspect.
     */
    @Suppress("MagicNumber")
    fun callDriver(content: String): UiState

    fun showDriver(content: String)

    fun showPlace(content: String?)

    fun showTip(content: String?): Unit?

    fun showAlert(first: String, second: String)

    suspend fun end()

    suspend fun checkQuote(start: ZonedDateTime, end: ZonedDateTime): Result<ZonedDateTime>

    fun showCompleted()

    fun showNotice(content: String)

    suspend fun awaitSearch(): Any?

    @Suppress("MaxLineLength")
    suspend fun checkEstimate(time: ZonedDateTime?): Result<ZonedDateTime>

    fun hideRoute()

    fun goToShare(url: String, fleetName: String)

    fun resetRide(): Unit?

    fun goToCall()

    fun onCallDismissed()

    /**
     * bookingId is nullable in each cancellation-reason entry, so implementations must handle a
     * missing id.
     */
    fun goToDriverDetailsCustomCancellationReason(bookingId: String?)

    suspend fun goToDriverDetailsCancellationReasons(bookingId: String?)

    fun goToWaitingConfirmationCustomCancellationReason(bookingId: String?)

    fun goToSetTip()

    fun onSetTipDismissed()
}
