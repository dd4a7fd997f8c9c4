package app.delivery3

/** The delivery order form's view model under the name its callbacks use. */
typealias DeliveryOrderViewModel3 = DeliveryOrderViewModelImpl
