/*
 * Fills the state holders of a booking history details view model from one booking fetched by id.
 * On success, the booking is mapped into address, driver, fare items, tip header, discount lines
 * and a fees action, and each result is posted to its own state. Payment is posted later from an
 * IO coroutine. The result also decides the updateVisibility argument: 0 on success and 1 on
 * error.
 */
package historydetails

import androidx.lifecycle.viewModelScope
import app.model.AddressInfoCellModel
import app.booking.domain.DomainBooking
import app.ui.components.FeesInfoRow
import app.result.Result
import app.ui2.getAppString
import app.ui2.getFormattedString
import history.details.HistoryDetailsDriver
import history.details.HistoryDetailsItem
import history.details.HistoryDetailsPromoCharge
import history.details.ReceiptLineType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.VehicleNameFormatter
import com.belronex.core.domain.model.monetary.DiscountType
import fi.taksitampere.mobile.R

internal suspend fun HistoryDetailsViewModel.fetchHistoryDetailsLambda(bookingId: String) {
	// On Error, only visibility is updated and no other state is posted.
	when (val result = bookingRepository.invoke(bookingId)) {
		is Result.Success<DomainBooking> -> {
			val booking = result.data
			updateTitle(booking.dispatchId)

			// A missing pickup date gives empty strings for both date and time, not null.
			val date = booking.pickupDate?.let { stringProvider.formatDate(it) }.orEmpty()
			val time = booking.pickupDate?.let { bookingMapper.formatTime(it) }.orEmpty()
			val pickup = historyMapper.formatText(booking.pickup?.description)
			val destination = historyMapper.formatText(booking.destination?.description)
			// A null vias list becomes empty, and vias with null or empty descriptions are
			// dropped, so ["A", null, ""] gives ["A"].
			val vias = booking.vias?.mapNotNull { it.description }?.filter { it.isNotEmpty() }.orEmpty()
			addressState.postValue(
				AddressInfoCellModel(
					date = date,
					time = time,
					pickup = pickup,
					destination = destination,
					vias = vias
				)
			)

			val driverName = booking.driver?.name
			val vehicleName = booking.vehicle?.let { VehicleNameFormatter.format(it, getApplication()) }
			// Null is posted only when both the driver name and the vehicle name are missing. With
			// just a name, the vehicle part stays null.
			driverState.postValue(
				if (driverName != null || vehicleName != null) {
					HistoryDetailsDriver(driverName, vehicleName)
				} else {
					null
				}
			)

			val pricing = booking.pricing
			itemsState.postValue(
				ArrayList<HistoryDetailsItem?>().apply {
					// Fare and booking fees are listed whenever present, even at zero. Additional,
					// cancellation and no-show fees need a value above 0.0, so 0.0 adds no row and
					// 2.5 adds one.
					pricing?.fare?.let {
						add(HistoryDetailsItem(currencyFormatter.formatPrice(it, currencyCode), getAppString(R.string.receipt_fare_amount_title), ReceiptLineType.REGULAR))
					}

					pricing?.bookingFees?.let {
						add(HistoryDetailsItem(currencyFormatter.formatPrice(it.currencyAmount, currencyCode), getAppString(R.string.receipt_detail_booking_fees), ReceiptLineType.SUBCHARGE))
					}

					pricing
						?.additionalFees
						?.takeIf { it > 0.0 }
						?.let { add(HistoryDetailsItem(currencyFormatter.formatPrice(it, currencyCode), getAppString(R.string.receipt_additional_fees_amount_title), ReceiptLineType.REGULAR)) }

					pricing
						?.cancellationFees
						?.takeIf { it > 0.0 }
						?.let { add(HistoryDetailsItem(currencyFormatter.formatPrice(it, currencyCode), getAppString(R.string.receipt_detail_cancellation_fees), ReceiptLineType.REGULAR)) }

					pricing
						?.noShowFee
						?.takeIf { it > 0.0 }
						?.let { add(HistoryDetailsItem(currencyFormatter.formatPrice(it, currencyCode), getAppString(R.string.receipt_detail_no_show_fees), ReceiptLineType.REGULAR)) }
				}
					.filterNotNull()
			)

			headerState.postValue(
				booking.tip?.amount?.let {
					HistoryDetailsItem(currencyFormatter.formatPrice(it.currencyAmount, currencyCode), getFormattedString(R.string.receipt_tip_amount_title, formatAmount(it)), ReceiptLineType.REGULAR)
				}
			)

			secondaryItemsState.postValue(
				ArrayList<HistoryDetailsItem>().apply {
					// Discounts without a configuration add nothing. PROMO discounts become a
					// promo charge that carries the display name, and others become a regular
					// line.
					pricing?.discounts?.forEach { discount ->
						when (discount.type) {
							DiscountType.PROMO ->
								discount.discountConfiguration?.let {
									HistoryDetailsPromoCharge(
										getFormattedString(R.string.booking_history_discount_value_format, currencyFormatter.formatPrice(it.currencyAmount, currencyCode)),
										getFormattedString(R.string.receipt_discount_promo_title),
										discount.displayName.orEmpty()
									)
								}
							else -> discount.discountConfiguration?.let {
								HistoryDetailsItem(
									getFormattedString(R.string.booking_history_discount_value_format, currencyFormatter.formatPrice(it.currencyAmount, currencyCode)),
									getFormattedString(R.string.receipt_discount_amount_title, formatAmount(it)),
									ReceiptLineType.REGULAR
								)
							}
						}?.let { add(it) }

					}
				}
					.filterNotNull()
			)

			// The fees row appears only when hasFees() is true, and clicking it passes this
			// pricing to pricingCallback.
			actionState.postValue(
				pricing
					?.takeIf { it.hasFees() }
					?.let { FeesInfoRow(getAppString(R.string.receipt_detail_how_fees_work_row), true) { pricingCallback(it) } }
			)

			// Payment is posted from this coroutine, so it may arrive after updateVisibility(0)
			// below.
			viewModelScope.launch(Dispatchers.IO) {
				paymentState.postValue(getPayment(booking))
			}

			updateVisibility(0)
		}
		is Result.Error -> updateVisibility(1)
	}
}
