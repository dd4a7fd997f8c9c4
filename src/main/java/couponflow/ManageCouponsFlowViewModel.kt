package couponflow

/**
 * The manage-coupons flow's view model under the name its activity imports: app.viewmodel.AppViewModel,
 * whose first load starts the coupons flow (the host sets the manage-coupons graph).
 */
typealias ManageCouponsFlowViewModel = app.viewmodel.AppViewModel
