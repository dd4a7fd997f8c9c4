package databinding

/**
 * The binding of activity_manage_coupons_flow (a frame holding the flow's nav host) under the name its
 * activity imports: app.binding.FrameLayoutBinding, which the layout's data binder mapper returns.
 */
typealias ActivityManageCouponsFlowBinding = app.binding.FrameLayoutBinding
