/*
 * Badge state whose default instance is hidden, with no text or icon.
 */
package app.model

data class BadgeModel(
    val isVisible: Boolean = false,
    val displayText: String? = null,
    val icon: Int? = null
)
