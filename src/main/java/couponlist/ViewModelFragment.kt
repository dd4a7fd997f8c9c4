package couponlist

/**
 * The Hilt base of the user's coupon list fragment under the name the fragment imports
 * (app.hilt.coupon.UserCouponListFragmentBase: injected once, when first attached).
 */
typealias ViewModelFragment<T> = app.hilt.coupon.UserCouponListFragmentBase<T>
