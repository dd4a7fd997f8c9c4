package app.pairing

/**
 * Whether pair and pay is offered, under the name the pickup view model imports.
 */
typealias ShouldShowPairingUseCase = pairing2.ShouldShowPairingUseCase
