package app.hilt.coupon

import android.app.Application
import app.analytics.AddPromoCodeFailed
import app.analytics.AddPromoCodeSelected
import app.analytics.AddPromoCodeSucceeded
import lg.AnalyticsTracker
import app.analytics.PromoCodesDashboardViewed
import app.bindings.DismissCouponsAction
import app.configuration.ConfigurationRepository
import app.coroutine.CoroutineLauncher
import app.coupon.DomainCoupons
import app.coupon.NetworkCouponService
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
    coroutineLauncher: CoroutineLauncher,
    discountFormatter: ContextPercentFormatter,
    amountFormatter: TipPriceFormatter,
    dismissCouponsAction: DismissCouponsAction,
    private val navigator: AnalyticsTracker,
    private val repository: PromoCodesRepository,
    configurationRepository: ConfigurationRepository
) : CouponListViewModelImpl(
    application,
    couponRepository,
    coroutineLauncher,
    discountFormatter,
    amountFormatter,
    configurationRepository,
    dismissCouponsAction
) {
    /**
     * Returns a new list on each call, with the title header first and the coupon items after it.
     */
    override fun getCoupons(): ArrayList<Any> {
        val mutableListOf = arrayListOf<Any>()
        mutableListOf.add(buildRequest(getAppString(R.string.active_promo_codes_title)))
        mutableListOf.addAll(getCouponItems())
        return mutableListOf
    }

    /**
     * Only sends the dashboard-viewed analytics event; nothing else happens here.
     */
    fun openPromoCodes() {
        trackAsync(navigator, PromoCodesDashboardViewed)
    }

    /**
     * Coupons come from the promo codes repository, not from the coupon service passed to the
     * superclass.
     */
    override suspend fun fetchCoupons(): Result<List<DomainCoupons>> {
        return repository.fetchCoupons()
    }

    /**
     * Each load hook does nothing but send an analytics event through trackAsync.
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
