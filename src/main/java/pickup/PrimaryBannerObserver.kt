package pickup

/**
 * Hands the pickup view model's primary (delivery) chip to the booking screen, under the name the
 * pickup fragment imports.
 */
typealias PrimaryBannerObserver = app.pickup.SuggestionsObserver
