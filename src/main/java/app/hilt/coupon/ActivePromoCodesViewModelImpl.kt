/*
 * Shows active promo codes as a coupon list built on CouponListViewModelImpl, handing most
 * constructor arguments to it and keeping only navigator and repository for itself. It overrides
 * fetchCoupons so the loaded coupons come from PromoCodesRepository, and each load hook sends one
 * analytics event through trackAsync with navigator as the tracker.
 */
package app.hilt.coupon

import android.app.Application
import app.analytics.AddPromoCodeFailed
import app.analytics.AddPromoCodeSelected
import app.analytics.AddPromoCodeSucceeded
import lg.AnalyticsTracker
import app.analytics.PromoCodesDashboardViewed
import app.bindings.DismissCouponsAction
import app.configuration.ConfigurationRepository
import app.format.ZonedDateFormatter
import app.coupon.DomainCoupons
import app.coupon.NetworkCouponService
import app.coupon.cell.CouponCellModel
import app.coupon.PromoCodesRepository
import app.format.ContextPercentFormatter
import app.format.TipPriceFormatter
import app.result.Result
import app.ui2.getAppString
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R

class ActivePromoCodesViewModelImpl(
    application: Application,
    couponRepository: NetworkCouponService,
    dateFormatter: ZonedDateFormatter,
    discountFormatter: ContextPercentFormatter,
    amountFormatter: TipPriceFormatter,
    dismissCouponsAction: DismissCouponsAction,
    private val navigator: AnalyticsTracker,
    private val repository: PromoCodesRepository,
    configurationRepository: ConfigurationRepository
) : CouponListViewModelImpl(
    application,
    couponRepository,
    dateFormatter,
    discountFormatter,
    amountFormatter,
    configurationRepository,
    dismissCouponsAction
) {
    /**
     * The title header always comes first, so with no coupon items the list holds just that one
     * cell.
     */
    override fun getCoupons(): ArrayList<CouponCellModel> {
        val mutableListOf = arrayListOf<CouponCellModel>()
        mutableListOf.add(buildHeaderCell(getAppString(R.string.active_promo_codes_title)))
        mutableListOf.addAll(getCouponItems())
        return mutableListOf
    }

    /**
     * Sends PromoCodesDashboardViewed only; it loads nothing, so showing data also needs
     * loadCoupons.
     */
    fun openPromoCodes() {
        trackAsync(navigator, PromoCodesDashboardViewed)
    }

    /** The screen's first load: its toolbar, the empty promo code field and the coupons ([load]). */
    fun loadCoupons() = load()

    /** The screen is shown (again): the dashboard-viewed event ([openPromoCodes]), as the offer's coupon list sends it. */
    fun refreshCoupons() = openPromoCodes()

    /**
     * The repository's Result is returned as is, so a failure reaches the caller unchanged.
     */
    override suspend fun fetchCoupons(): Result<List<DomainCoupons>> {
        return repository.fetchCoupons()
    }

    /**
     * Each of the three load hooks sends exactly one fixed event and does nothing else.
     */
    override fun onLoadStarted() {
        trackAsync(navigator, AddPromoCodeFailed)
    }

    override fun onLoadFinished() {
        trackAsync(navigator, AddPromoCodeSelected)
    }

    override fun onLoadFailed() {
        trackAsync(navigator, AddPromoCodeSucceeded)
    }
}
