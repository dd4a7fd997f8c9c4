/*
 * UI state for the prebooking payment authorization screen; defaults give the starting state:
 * screen and sheet loading, empty booking details, no payment method, authorization required,
 * selector hidden.
 */
package app.booking.prebooking

import bookingdetails.BookingDetailsModel
import payment.PaymentMethod

data class PrebookingPaymentAuthorizationScreenState(
    val screenLoadingState: LoadingState = LoadingState.LOADING,
    val bottomSheetLoadingState: LoadingState = LoadingState.LOADING,
    val bookingDetailsModel: BookingDetailsModel = BookingDetailsModel(),
    val bookingPaymentMethod: PaymentMethod? = null,
    val bottomSheetState: PrebookingViewStatus = PrebookingViewStatus.AUTHORIZATION_REQUIRED,
    val showPaymentMethodSelector: Boolean = false
)
