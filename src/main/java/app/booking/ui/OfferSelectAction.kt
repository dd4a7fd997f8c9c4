/*
 * Wraps an offer's select callback as a no-argument click handler passing its id.
 */
package app.booking.ui

import model.Offer

class OfferSelectAction(val onSelect: (String) -> Unit, val model: Offer) : () -> Unit {
  override fun invoke() {
    onSelect(model.id)
  }
}
