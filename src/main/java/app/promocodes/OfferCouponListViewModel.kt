/*
 * Builds the promo code list for an offer flow on top of the shared coupon list view model and
 * splits coupons into redeemed ones and available ones. fetchCoupons loads both groups, keeps the
 * redeemed group in coupons, and returns the available group only when a current offer exists.
 * getCoupons then turns that state into cells. Redeem and remove taps run the coupon redeemer on
 * the IO dispatcher, and a completion handler refreshes the screen afterwards.
 */
package app.promocodes

import android.app.Application
import androidx.lifecycle.viewModelScope
import message.MessageContent as CellContent
import app.ui.components.ActionButton as CellIcon
import coupon.cell.CouponAddedCellModel
import cells.CouponCell
import coupon.cell.CouponEmptyCellModel
import coupon.cell.CouponRedeemedCellModel
import com.belronex.passengerapp.presentation.base.trackAsync as navigate
import configuration.ConfigurationRepository
import app.coupon.CouponService
import app.format.ContextPercentFormatter
import app.format.ContextPriceFormatter
import app.format.ZonedDateFormatter
import app.hilt.coupon.CouponListViewModelImpl as BaseCouponListViewModel
import coupons.CouponRepository
import coupons.CouponRepositoryImpl
import app.analytics.AddPromoCodeSucceeded as LoadFailedDestination
import app.analytics.AddPromoCodeSelected as LoadFinishedDestination
import app.analytics.AddPromoCodeFailed as LoadStartedDestination
import app.analytics.PromoCodesDashboardViewed as OfferDestination
import domain.Coupon
import app.error.AppError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import usecases.CancellationFlow as AppNavigator
import usecases.CancellationFlow as Navigator
import currentoffer.CurrentOfferRepository as OfferRepository
import currentoffer.CurrentOfferRepositoryImpl as OfferRepositoryImpl
import app.coupon2.SelectedCouponSetter as CouponRedeemer
import app.coupon2.SelectedCouponSetter as CouponRedeemerImpl
import app.result.Result as Resource
import app.ui2.getAppString
import app.model.BannerType as CellStyle
import app.model.PrimaryButtonModel
import app.model.BannerModel as StyledCellModel

/**
 * Seven of the twelve arguments go to the base class. The rest are kept as public properties so
 * the action and handler classes in this package can reach them.
 */
class OfferCouponListViewModel(
    application: Application,
    couponService: CouponService,
    dateFormatter: ZonedDateFormatter,
    percentFormatter: ContextPercentFormatter,
    priceFormatter: ContextPriceFormatter,
    closeScreenCallback: () -> Unit,
    navigator: AppNavigator,
    couponRepository: CouponRepositoryImpl,
    couponRedeemer: CouponRedeemerImpl,
    offerRepository: OfferRepositoryImpl,
    configurationRepository: ConfigurationRepository,
    refreshCallback: () -> Unit,
) : BaseCouponListViewModel(application, couponService, dateFormatter, percentFormatter, priceFormatter, configurationRepository, closeScreenCallback) {
    val navigator: Navigator = navigator
    val offerCoupons: CouponRepository = couponRepository
    val couponRedeemer: CouponRedeemer = couponRedeemer
    val offerRepository: OfferRepository = offerRepository
    val onRefresh: () -> Unit = refreshCallback
    /**
     * Holds the redeemed coupons from the last successful fetch, and Java sees its getter as
     * getRedeemedCoupons. RemoveCouponAction takes entries out of this same list.
     */
    @get:JvmName("getRedeemedCoupons")
    var coupons: MutableList<Coupon> = ArrayList()

    override suspend fun fetchCoupons(): Resource<List<Coupon>> {
        val result = this.offerCoupons.getCoupons()
        if (result is Resource.Success) {
            val response = result.data
            // This is stored before the offer check, so the redeemed coupons are kept even when
            // the available list comes back as an error. On a repository error, the list keeps its
            // earlier contents.
            this.coupons = response.redeemedCoupons.toMutableList()
            // Any result of getCurrentOffer(null) other than Success drops the available coupons
            // and returns an Error with the fixed message.
            return if (this.hasValidCurrentOffer()) {
                Resource.Success(response.coupons)
            } else {
                Resource.Error(AppError("No current fleet selected"))
            }
        } else if (result is Resource.Error) {
            return result
        }
        throw NoWhenBranchMatchedException()
    }

    /**
     * The cells come in this order: the redeemed header, then either one empty-state cell or one
     * cell per redeemed coupon, then the active header, then the base items. For example, two
     * redeemed coupons and three base cells give 1 + 2 + 1 + 3 = 7 cells.
     */
    override fun getCoupons(): ArrayList<CouponCell> {
        val result = ArrayList<CouponCell>()
        result.add(buildHeaderCell(getAppString(fi.taksitampere.mobile.R.string.promo_code_redeemed_section_subtitle)))
        if (this.coupons.isEmpty()) {
            val emptyText = getAppString(fi.taksitampere.mobile.R.string.promo_code_redeemed_section_empty_state)
            result.add(CouponEmptyCellModel(text = emptyText))
        } else {
            val redeemedCoupons = this.coupons
            val cells = ArrayList<CouponCell>(redeemedCoupons.size)
            val iterator = redeemedCoupons.iterator()

            while (iterator.hasNext()) {
                val coupon = iterator.next()
                val title = this.getDiscountTitle(coupon)
                val subtitle = this.getExpiryDescription(coupon)
                val giftIcon = CellIcon(fi.taksitampere.mobile.R.drawable.ic_gift)
                // Each redeemed cell gets its own remove action, bound to that coupon and placed
                // on the end icon.
                val removeAction = RemoveCouponAction(this, coupon)
                val clearIcon = CellIcon(fi.taksitampere.mobile.R.drawable.ic_clear, onClick = removeAction)
                val content = CellContent(title = title, subtitle = subtitle, startIcon = giftIcon, endIcon = clearIcon)
                val style = CellStyle.Alert
                val styledCell = StyledCellModel(content, style)
                cells.add(CouponRedeemedCellModel(cell = styledCell))
            }
            result.addAll(cells)
        }
        result.add(buildHeaderCell(getAppString(fi.taksitampere.mobile.R.string.active_promo_codes_title)))
        result.addAll(getCouponItems())
        return result
    }

    /**
     * The base dismiss runs before the refresh callback, and RedeemFailureHandler calls this after
     * every redeem job.
     */
    override fun requestDismiss2() {
        super.requestDismiss2()
        onRefresh.invoke()
    }

    // Coupons that are already redeemed get no redeem button
    override fun buildCouponCell(coupon: Coupon): CouponAddedCellModel? {
        return if (coupons.contains(coupon)) {
            null
        } else {
            val title = this.getDiscountTitle(coupon)
            val subtitle = this.getExpiryDescription(coupon)
            val content = CellContent(title = title, subtitle = subtitle)
            val buttonText = getAppString(fi.taksitampere.mobile.R.string.promo_code_redeem_cta)
            // When tapped, the coupon is looked up again by id, so the tap does nothing if no
            // coupon with that id is available at that moment.
            val redeemAction = {
                val selectedCoupon = availableCoupons.find { it.id == coupon.id }
                if (selectedCoupon != null) {
                    // invokeOnCompletion runs the handler when the job ends, whether it finished,
                    // failed or was cancelled.
                    viewModelScope.launch(Dispatchers.IO) {
                        couponRedeemer.setRedeemedCoupon(selectedCoupon)
                    }.invokeOnCompletion(RedeemFailureHandler(this))
                }
            }
            val button = PrimaryButtonModel(buttonText, onClick = redeemAction)
            val couponId = coupon.id
            CouponAddedCellModel(couponId, content, button)
        }
    }

    suspend fun hasValidCurrentOffer(): Boolean {
        val result = offerRepository.getCurrentOffer(null)
        return result is Resource.Success
    }

    /**
     * The three load hooks and dispatchOfferEvent each pass this view model, the navigator and a
     * fixed object to navigate.
     */
    override fun onLoadStarted() {
        navigate(this, navigator, LoadStartedDestination)
    }

    override fun onLoadFinished() {
        navigate(this, navigator, LoadFinishedDestination)
    }

    override fun onLoadFailed() {
        navigate(this, navigator, LoadFailedDestination)
    }

    fun dispatchOfferEvent() {
        navigate(this, navigator, OfferDestination)
    }

    /** A redeemed coupon was taken off: the list shows it and the offer is priced again. */
    fun removeFailure() {
        // RemoveFailureHandler calls this after each remove job, by which time the coupon is
        // already gone from coupons.
        updateCouponList()
        onRefresh.invoke()
    }
}
