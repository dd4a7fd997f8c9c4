package pairing.finalization

import android.graphics.drawable.Drawable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.error.AppError
import app.fare2.DomainFare
import app.payment.methods2.PaymentMethodCellModel
import app.payment.methods2.PaymentMethodItemModel
import coil.compose.AsyncImage
import fareformat.FareFormatter
import faretext.formatFare
import fi.taksitampere.mobile.R

/** The finalization screen's driver card state (the driver's photo and the two lines beside it). */
typealias UiState = PairingDriverDetailsViewModel

/** The paired ride was booked: the finalization is over. */
object FinalizationCompleted

/** A fare as the finalization shows it: the text and what a screen reader says. */
data class FinalizationFareText(val formatted: String?, val contentDescription: String)

/** Formats the offered fare in [currencyCode] (faretext.formatFare). */
internal fun FareFormatter.format(fare: DomainFare, currencyCode: String): FinalizationFareText =
    formatFare(this, fare, currencyCode).let { FinalizationFareText(it.price, it.label) }

/** The error's text, as the booking error dialogs show it. */
internal val AppError.description: String? get() = message

/** The payment row's tap: selecting its method again. */
internal val PaymentMethodCellModel.onClick: (() -> Unit) get() = { onItemSelected(id) }

/** The payment row's dismiss: the same as its delete action. */
internal val PaymentMethodCellModel.onDismiss: (() -> Unit) get() = { onDeleteSelected(id) }

/** The arrow drawn on the payment row: [ArrowDownDrawableMapper] over the row's model. */
class PaymentItemTransform(viewModel: PairingFinalizationViewModelImpl) : (PaymentMethodItemModel?) -> Drawable? {
    private val mapper = ArrowDownDrawableMapper(viewModel)
    override fun invoke(model: PaymentMethodItemModel?): Drawable? = mapper(model)
}

/** The driver's photo, cropped to a circle (a placeholder while it loads or without one). */
@Composable
fun DriverImage(imageUrl: String?, modifier: Modifier = Modifier) {
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier.clip(CircleShape),
        placeholder = painterResource(R.drawable.ic_driver_placeholder),
        contentScale = ContentScale.Crop,
    )
}

/**
 * The confirm tap with a destination set: the selected payment method goes on the booking request
 * and the ride is booked; without one the payment selector opens instead.
 */
internal suspend fun validateDestinationCoroutine(viewModel: PairingFinalizationViewModelImpl) {
    val paymentMethod = viewModel.selectedPayment
    if (paymentMethod == null) {
        viewModel.bookingJob = null
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { viewModel.goToPaymentSelector() }
        return
    }
    viewModel.bookingRequestUseCase.execute(paymentMethod = paymentMethod)
    viewModel.requestBooking()
}
