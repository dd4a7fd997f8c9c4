/*
 * One offered tip option: its amount, label and whether it is selected.
 */
package app.ride.tipselection

data class Tip(val amount: Double, val name: String, val isSelected: Boolean)
