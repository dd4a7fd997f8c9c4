package app.intent

import app.booking.ContentAction
import app.result.Result
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import java.time.ZonedDateTime

/**
 * Reservation screen contract. The suspend functions must be called from coroutines.
 */
interface ReservationView : SuspendingEventSink {
    suspend fun awaitGate()

    suspend fun awaitStart()

    suspend fun awaitPurchase()

    fun showIdle()

    fun resetState()

    fun showRetry()

    fun hideRetry()

    fun showNoNetwork()

    fun showSpinner()

    fun hideSpinner()

    fun showSuccess()

    fun showCancelled()

    @Suppress("MaxLineLength")
    fun showToast(content: String, color: String)

    fun showState(state: ContentAction.CreateFavourite?)

    fun showCardInfo(content: DomainCard)

    fun markFavourite(favourite: DomainFavourite)

    fun clearAll()

    fun refresh()

    @Suppress("MaxLineLength")
    suspend fun checkTime(start: ZonedDateTime, end: ZonedDateTime): Result<ZonedDateTime>

    @Suppress("MaxLineLength")
    suspend fun checkWindow(time: ZonedDateTime): Result<ZonedDateTime>
}
