/*
 * Primary button state where only title and onClick are required; by default the button is
 * visible, enabled, not loading and has no subtitle.
 */
package app.model

data class PrimaryButtonModel(
    val title: String,
    val subtitle: String? = null,
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true,
    val isVisible: Boolean = true,
    val onClick: () -> Unit
)
