/*
 * Concrete FlowViewModel with no members of its own; it only passes the application, auth
 * repository and StartWnFlowReference to the base constructor.
 */
package app.layout

import android.app.Application
import ij.AuthRepository
import app.booking.navigation.StartWnFlowReference
import com.belronex.passengerapp.presentation.base.FlowViewModel

class PassengerViewModel(
    application: Application,
    authRepository: AuthRepository,
    startWnFlowReference: StartWnFlowReference
) : FlowViewModel(application, authRepository, startWnFlowReference)
