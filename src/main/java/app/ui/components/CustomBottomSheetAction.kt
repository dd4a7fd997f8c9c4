package app.ui.components

/**
 * Holds a sheet button's label, primary flag and optional click callback.
 */
data class CustomBottomSheetAction(
    val buttonText: String,
    val primaryAction: Boolean,
    val action: (() -> Unit)?
)
