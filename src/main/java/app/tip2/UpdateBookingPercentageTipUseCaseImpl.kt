package app.tip2

/**
 * The percentage tip change under the name the tip screen imports; it is
 * UpdateBookingPercentageTipUseCase.
 */
typealias UpdateBookingPercentageTipUseCaseImpl = UpdateBookingPercentageTipUseCase
