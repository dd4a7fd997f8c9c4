package app.updatebooking

/**
 * The booking updater names the current-booking updater UpdateCurrentBookingUseCaseImpl; it is
 * UpdateAndConfirmCurrentBookingUseCase.
 */
typealias UpdateCurrentBookingUseCaseImpl = UpdateAndConfirmCurrentBookingUseCase
