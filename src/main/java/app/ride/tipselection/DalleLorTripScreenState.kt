/*
 * Immutable snapshot of everything the post-trip tip screen renders, with defaults for the state
 * before any booking is loaded.
 */
package app.ride.tipselection

import androidx.annotation.DrawableRes
import app.fees.FeeMessage
import app.ui.components.PaymentDetailModel
import monetary.TipType

/**
 * The view model replaces this with copy on every change. tipState starts at SELECT_TIP, tipping
 * starts allowed, and the send button stays disabled until a valid tip is picked or typed.
 */
data class DalleLorTripScreenState(
    val isLoading: Boolean = false,
    val driverName: String = "",
    val driverImageUrl: String? = null,
    val paymentDetailList: List<PaymentDetailModel>? = null,
    val tipsList: List<TipOption>? = null,
    @DrawableRes val cardIcon: Int? = null,
    val cardName: String = "",
    val bankStatementText: String? = null,
    val currentTipAmount: String = "",
    val tipType: TipType? = null,
    val isTipAllowed: Boolean = true,
    val isSendTipButtonEnabled: Boolean = false,
    val dispatchId: String = "",
    val date: String = "",
    val tipState: TipState = TipState.SELECT_TIP,
    val isLoadingCapturingTip: Boolean = false,
    val howFeesWorkExplanation: List<FeeMessage>? = null,
)
