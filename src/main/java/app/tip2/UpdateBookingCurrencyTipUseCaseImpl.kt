package app.tip2

/**
 * The currency tip change under the name the tip screen imports; it is
 * UpdateBookingCurrencyTipUseCase.
 */
typealias UpdateBookingCurrencyTipUseCaseImpl = UpdateBookingCurrencyTipUseCase
