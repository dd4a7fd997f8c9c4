/*
 * Contract for a suspending call that takes a DomainCoupons and reports a UiState.
 */
package app.coupon2

import app.coupon.DomainCoupons
import app.result.UiState

interface SetCurrentSelectedCouponUseCase {

    suspend fun setCurrentSelectedCoupon(coupon: DomainCoupons): UiState
}
