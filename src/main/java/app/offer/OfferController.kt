package app.offer

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.model.BannerModel
import app.model.OptionCellModel
import app.model.PrimaryButtonModel
import app.offer2.OfferCellModel
import app.payment.methods2.PaymentMethodItemModel

/**
 * What the offer screen's content reads and calls: the offer cell, the option rows, the payment
 * method row, the banner, the book button and the price-change confirmation.
 */
interface OfferController {
    fun getSelectedPayment(): MutableLiveData<PaymentMethodItemModel>
    fun getPriceDetails(): MutableLiveData<PrimaryButtonModel>
    fun getCouponInfo(): MutableLiveData<BannerModel>
    fun isProgressVisible(): MutableLiveData<Boolean>
    fun getNotice(): MutableLiveData<OfferCellModel>
    fun getOffers(): MediatorLiveData<List<OptionCellModel>>
    fun refresh()
    fun requestDismiss()
    fun onPriceChangeDialogConfirmed()
    fun onDismiss()
}
