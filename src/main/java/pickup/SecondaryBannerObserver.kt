package pickup

/**
 * Hands the pickup view model's secondary (pairing) chip to the booking screen, under the name the
 * pickup fragment imports.
 */
typealias SecondaryBannerObserver = app.pickup.DestinationObserver
