package pickup

/**
 * Reads the destination field state, under the name the pickup fragment imports.
 */
typealias SecondaryAddressStateGetter = app.pickup.DestinationAddressStateGetter
