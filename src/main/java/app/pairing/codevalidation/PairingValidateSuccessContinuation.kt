/*
 * Handles a successful pairing validation by suspending until delayAndNotifySuccess returns.
 */
package app.pairing.codevalidation

internal suspend fun PairingCodeValidationViewModel.onPairingValidateSuccess() {
    delayAndNotifySuccess()
}
