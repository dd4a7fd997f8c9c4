/*
 * Passes the application, auth repository and flow reference straight to FlowViewModel and adds no
 * members of its own.
 */
package tips

import android.app.Application
import app.booking.navigation.StartPsFlowReference
import com.belronex.passengerapp.presentation.base.FlowViewModel
import ij.AuthRepository

class TipOptionsViewModel(
    application: Application,
    authRepository: AuthRepository,
    startPsFlowReference: StartPsFlowReference
) : FlowViewModel(application, authRepository, startPsFlowReference)
