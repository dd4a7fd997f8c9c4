/*
 * Minimal contract for an offer row: only its selection state.
 */
package app.offer2

interface OfferCell {
    val isSelected: Boolean
}
