package googlepay

import app.booking.mapper.BookingMapper
import app.result.Result
import app.ride.tipselection.PaymentRequest
import booking.datasource.ManageBookingNetworkDataSource
import com.belronex.core.data.model.booking.network.BookingTipPaymentBody
import com.belronex.core.data.model.booking.network.CapturedTip
import com.belronex.core.data.model.booking.network.toTipRequest
import java.util.Locale

/**
 * Pays a tip after the ride (POST v1/bookings/{id}/tip-payment) with the booking's payment method, Google Pay
 * included; answers the tip the backend captured (null when it answered none).
 */
class GooglePayProcessorImpl(private val dataSource: ManageBookingNetworkDataSource) {

    suspend fun processPayment(request: PaymentRequest): Result<CapturedTip?> {
        val body = BookingTipPaymentBody(
            payment = BookingMapper.toRequestPayment(request.paymentMethod, null),
            tip = request.amount.toTipRequest(),
        )
        return when (val result = dataSource.processTipPayment(request.bookingId, Locale.getDefault().language, body)) {
            is Result.Success -> Result.ResultSuccess(result.data.capturedTip)
            is Result.Error -> Result.ResultError(result.error)
        }
    }
}
