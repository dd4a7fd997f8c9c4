package bottomsheet

/**
 * The bottom sheet size state, under the name the pickup sheet imports.
 */
typealias BottomSheetState = booking.model.BottomSheetState
