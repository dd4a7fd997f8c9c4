/*
 * Holds button text and a click callback; the no-argument constructor fills in "test" and
 * NoOpClickAction.
 */
package app.model

data class PickupSearchItemButtonModel(val text: String, val onClick: () -> Unit) {
    constructor() : this("test", NoOpClickAction)
}
