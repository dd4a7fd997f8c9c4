package historydetails

import analytics.AnalyticsEvent
import app.booking.domain.DomainBooking
import app.format.ZonedDateFormatter
import app.payment.methods.PaymentMethod2
import app.result.Result
import bookings.GetBookingUseCase
import history.details.HistoryDetailsDriver
import paymentmethod2.PaymentMethodFormatter
import search.SearchApi
import tracking.CancellationFlow
import java.time.ZonedDateTime
import java.util.Locale

/**
 * Reads one past ride's details and receipt (GET v3/history/details/{id}) through the history's
 * [SearchApi], in the device's language, as the booking the details screen shows.
 */
class HistoryDetailsBookingUseCase(private val api: SearchApi) : GetBookingUseCase {
    override suspend fun execute(bookingId: String?): Result<DomainBooking> =
        api.searchQuery(bookingId.orEmpty(), Locale.getDefault().language)
}

/** Loads the booking with [bookingId]: the use case's [GetBookingUseCase.execute]. */
internal suspend operator fun GetBookingUseCase.invoke(bookingId: String): Result<DomainBooking> = execute(bookingId)

/** The ride's date and time rows under the names the details take them by. */
internal fun ZonedDateFormatter.formatTime(date: ZonedDateTime): String = formatDate(date)

/** The payment method's display text. */
internal fun PaymentMethodFormatter.format(method: PaymentMethod2, includeHolderNameAndIban: Boolean): String? =
    formatPaymentMethod(method, includeHolderNameAndIban)

/** Sends an analytics event through the tracker. */
internal suspend fun CancellationFlow.send(event: AnalyticsEvent) = track(event)

/** The ride's address card (date, time, pickup, vias, destination). */
internal val HistoryDetailsViewModel.addressState get() = detailsState

/** The driver section (driver name, car); null when neither is known. */
val HistoryDetailsViewModel.driverState get() = contentState

/** The payment section (total, payment method, bank statement text). */
val HistoryDetailsViewModel.paymentState get() = dialogState

/** Builds the payment section of [booking]. */
internal suspend fun HistoryDetailsViewModel.getPayment(booking: DomainBooking) = buildDetailsContent(booking)

/** Clears (or sets) the driver section before a booking loads. */
fun HistoryDetailsViewModel.updateDetails(driver: HistoryDetailsDriver?) = contentState.postValue(driver)

/** The screen's state: 0 shown, 1 error, 2 loading, 3 empty. */
fun HistoryDetailsViewModel.setScreenState(state: Int) = updateVisibility(state)

/** What the ride's payment shows on the bank statement (the booking's payment metadata). */
val DomainBooking.bankStatement: app.payment.methods.PaymentMetadata? get() = paymentMetadata

/** The bank statement text of the ride's charge. */
val app.payment.methods.PaymentMetadata.descriptor: String? get() = bankStatementDescriptor
