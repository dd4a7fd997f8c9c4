package app.promocodes

import android.app.Application
import androidx.lifecycle.viewModelScope
import callbacks.CloseScreenCallback
import callbacks.RefreshCallback
import cellparts.CellContent
import cellparts.CellIcon
import coupon.cell.CouponAddedCellModel
import cells.CouponCell
import coupon.cell.CouponEmptyCellModel
import coupon.cell.CouponRedeemedCellModel
import com.belronex.passengerapp.presentation.base.navigate
import configuration.ConfigurationRepository
import coroutines.CoroutineLauncher
import couponlist.BaseCouponListViewModel
import coupons.CouponRepository
import coupons.CouponRepositoryImpl
import destinations.LoadFailedDestination
import destinations.LoadFinishedDestination
import destinations.LoadStartedDestination
import destinations.OfferDestination
import domain.Coupon
import app.error.AppError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mappers.toDomainCoupons
import navigation.AppNavigator
import navigation.Navigator
import offers.OfferRepository
import offers.OfferRepositoryImpl
import redemption.CouponRedeemer
import redemption.CouponRedeemerImpl
import results.Resource
import session.SessionRepository
import strings.getAppString
import uimodels.CellStyle
import app.model.PrimaryButtonModel
import uimodels.StyledCellModel
import user.UserPreferences
import user.UserRepository

/**
 * Lists redeemed coupons above the available ones, and redeems or removes coupons through the
 * redeemer.
 */
class OfferCouponListViewModel(
    application: Application,
    sessionRepository: SessionRepository,
    coroutineLauncher: CoroutineLauncher,
    userRepository: UserRepository,
    userPreferences: UserPreferences,
    closeScreenCallback: CloseScreenCallback,
    navigator: AppNavigator,
    couponRepository: CouponRepositoryImpl,
    couponRedeemer: CouponRedeemerImpl,
    offerRepository: OfferRepositoryImpl,
    configurationRepository: ConfigurationRepository,
    refreshCallback: RefreshCallback,
) : BaseCouponListViewModel(application, sessionRepository, coroutineLauncher, userRepository, userPreferences, configurationRepository, closeScreenCallback) {
    val navigator: Navigator = navigator
    val couponRepository: CouponRepository = couponRepository
    val couponRedeemer: CouponRedeemer = couponRedeemer
    val offerRepository: OfferRepository = offerRepository
    val onRefresh: () -> Unit = refreshCallback
    /**
     * Redeemed coupons from the last successful fetch; replaced on each fetch and shrunk by remove
     * actions.
     */
    var coupons: MutableList<Coupon> = ArrayList()

    /**
     * Redeemed coupons are stored even when the offer check then turns the result into an error.
     */
    override suspend fun fetchCoupons(): Resource<List<Coupon>> {
        val result = this.couponRepository.getCoupons()
        if (result is Resource.Success) {
            val response = result.data
            this.coupons = toDomainCoupons(response.redeemedCoupons).toMutableList()
            // Without a current offer the fetch fails, so available coupons are shown only while
            // an offer is active.
            return if (this.hasValidCurrentOffer()) {
                Resource.Success(response.coupons)
            } else {
                Resource.Error(AppError("No current fleet selected"))
            }
        } else if (result is Resource.Error) {
            return result
        }
        // Reached only if the resource is neither Success nor Error.
        throw NoWhenBranchMatchedException()
    }

    /**
     * Order is fixed: redeemed header, redeemed cells or an empty-state cell, active header, then
     * available coupons.
     */
    override fun getCoupons(): ArrayList<CouponCell> {
        val result = ArrayList<CouponCell>()
        result.add(buildRequest(getAppString(this, fi.taksitampere.mobile.R.string.promo_code_redeemed_section_subtitle)))
        if (this.coupons.isEmpty()) {
            val emptyText = getAppString(this, fi.taksitampere.mobile.R.string.promo_code_redeemed_section_empty_state)
            result.add(CouponEmptyCellModel(emptyText))
        } else {
            val redeemedCoupons = this.coupons
            val cells = ArrayList<CouponCell>(redeemedCoupons.size)
            val iterator = redeemedCoupons.iterator()

            while (iterator.hasNext()) {
                val coupon = iterator.next()
                val title = this.getDiscountTitle(coupon)
                val subtitle = this.getExpiryDescription(coupon)
                val giftIcon = CellIcon(fi.taksitampere.mobile.R.drawable.ic_gift)
                // Each trailing clear icon removes its own coupon.
                val removeAction = RemoveCouponAction(this, coupon)
                val clearIcon = CellIcon(fi.taksitampere.mobile.R.drawable.ic_clear, onClick = removeAction)
                val content = CellContent(title = title, subtitle = subtitle, leadingIcon = giftIcon, trailingIcon = clearIcon)
                val style = CellStyle.Alert
                val styledCell = StyledCellModel(content, style)
                cells.add(CouponRedeemedCellModel(styledCell))
            }
            result.addAll(cells)
        }
        result.add(buildRequest(getAppString(this, fi.taksitampere.mobile.R.string.active_promo_codes_title)))
        result.addAll(getCouponItems())
        return result
    }

    /**
     * Besides the base dismissal, triggers the refresh callback so the list is reloaded.
     */
    override fun requestDismiss2() {
        super.requestDismiss2()
        onRefresh.invoke()
    }

    // Coupons that are already redeemed get no redeem button
    override fun toListItem(coupon: Coupon): CouponAddedCellModel? {
        // Relies on Coupon equality; a redeemed coupon yields null and so no cell in the available
        // list.
        return if (coupons.contains(coupon)) {
            null
        } else {
            val title = this.getDiscountTitle(coupon)
            val subtitle = this.getExpiryDescription(coupon)
            val content = CellContent(title = title, subtitle = subtitle)
            val buttonText = getAppString(this, fi.taksitampere.mobile.R.string.promo_code_redeem_cta)
            // The coupon is looked up again by id at click time; if it is no longer available the
            // click does nothing.
            val redeemAction = {
                val selectedCoupon = availableCoupons.find { it.id == coupon.id }
                if (selectedCoupon != null) {
                    // Completion runs on success, failure or cancellation alike, so the dismissal
                    // always follows the launch.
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
        // Any non-Success result, including an error, counts as no valid offer.
        val result = offerRepository.getCurrentOffer(null)
        return result is Resource.Success
    }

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
}
