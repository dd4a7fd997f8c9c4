package app.offer

/**
 * Event sent by the offer screen once an offer cell is shown, so the host can refresh its menu.
 */
object MenuViewModel
