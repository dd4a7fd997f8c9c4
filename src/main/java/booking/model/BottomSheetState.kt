package booking.model

/**
 * How far a bottom sheet opens: wrapped to its content, fully expanded, or hidden.
 */
enum class BottomSheetState {
    WRAP,
    EXPANDED,
    HIDDEN
}
