package couponlist

/**
 * The side menu's coupon list view model under the name its fragment imports: the passenger's
 * active promo codes with the field to add one (app.hilt.coupon.ActivePromoCodesViewModelImpl).
 */
typealias UserCouponListViewModel = app.hilt.coupon.ActivePromoCodesViewModelImpl
