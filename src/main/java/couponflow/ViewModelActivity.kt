package couponflow

/**
 * The Hilt base of the manage-coupons activity under the name the activity imports: its view model
 * activity, injected once its context is available (app.viewmodel.BaseViewModelActivity).
 */
typealias ViewModelActivity<T> = app.viewmodel.BaseViewModelActivity<T>
