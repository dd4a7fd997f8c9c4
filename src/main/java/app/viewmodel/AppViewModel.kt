/*
 * Presents FlowViewModel under an app-level name, passing the application, auth repository and
 * flow reference straight through without adding behavior.
 */
package app.viewmodel

import android.app.Application
import ij.AuthRepository
import app.booking.navigation.StartVpFlowReference
import com.belronex.passengerapp.presentation.base.FlowViewModel

class AppViewModel(
    application: Application,
    authRepository: AuthRepository,
    startVpFlowReference: StartVpFlowReference
) : FlowViewModel(application, authRepository, startVpFlowReference) {
}
