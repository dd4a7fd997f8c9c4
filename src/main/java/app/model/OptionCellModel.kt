/*
 * Option cell data made of a resource id, text, a BadgeModel and a click callback, with every
 * field required.
 */
package app.model

data class OptionCellModel(
    val resourceId: Int,
    val text: String,
    val badge: BadgeModel,
    val onClick: () -> Unit
)
