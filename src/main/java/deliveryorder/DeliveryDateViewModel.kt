package deliveryorder

/** The delivery date sheet's view model under the name its fragment uses: the delivery date picker. */
typealias DeliveryDateViewModel = app.delivery3.DeliveryOrderViewModel
