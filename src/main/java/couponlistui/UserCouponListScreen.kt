package couponlistui

import androidx.compose.runtime.Composable
import app.promocodes.CouponListScreen
import couponlist.UserCouponListViewModel

/**
 * The side menu's coupon list: the toolbar, the passenger's active coupons under their header and
 * the field to add a promo code, drawn as the offer screen's coupon list draws its rows.
 */
@Composable
fun UserCouponListScreen(viewModel: UserCouponListViewModel) {
    CouponListScreen(viewModel = viewModel)
}
