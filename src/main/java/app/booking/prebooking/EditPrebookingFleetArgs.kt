package app.booking.prebooking

/** The edit-prebooking vehicle list's navigation arguments (the fleet whose vehicles it lists). */
typealias EditPrebookingFleetArgs = EditPrebookingConfirmationVehicleListFragmentArgs
