package n7

import app.di4.NavGraphPairingActionPairingCodeValidation
import app.navigation2.PairingCoordinatorImpl
import com.belronex.core.domain.model.pairing.DomainPairingInfo

/**
 * Opens the pairing code validation for the chosen pairing info and pairing intent (selector 2;
 * any other selector does nothing). A missing nav controller makes it a no-op.
 */
class PairingRunnable(
    private val action: Int,
    private val pairingInfo: DomainPairingInfo,
    private val pairingIntentId: String,
    private val coordinator: PairingCoordinatorImpl,
) : Runnable {
    override fun run() {
        if (action == 2) {
            coordinator.getNavController()?.navigate(NavGraphPairingActionPairingCodeValidation(pairingInfo, pairingIntentId))
        }
    }
}
