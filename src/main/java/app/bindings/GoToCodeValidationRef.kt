/*
 * Two-argument callback that passes the pairing info and the string, in that order and unchanged,
 * to the pairing coordinator's goToCodeValidation.
 */
package app.bindings

import com.belronex.core.domain.model.pairing.DomainPairingInfo
import app.navigation2.PairingCoordinatorImpl

class GoToCodeValidationRef(private val receiver: PairingCoordinatorImpl) :
    Function2<DomainPairingInfo, String, Unit> {
    override fun invoke(p1: DomainPairingInfo, p2: String) {
        receiver.goToCodeValidation(p1, p2)
    }
}
