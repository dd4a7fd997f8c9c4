/*
 * Subclasses FlowViewModel, forwarding the application, the AuthRepository and the
 * StartVrFlowReference unchanged, and adds no members of its own.
 */
package app.factory

import android.app.Application
import app.booking.navigation.StartVrFlowReference
import ij.AuthRepository
import com.belronex.passengerapp.presentation.base.FlowViewModel

class PaymentViewModelFactory(
    application: Application,
    authRepository: AuthRepository,
    startVrFlowReference: StartVrFlowReference
) : FlowViewModel(application, authRepository,startVrFlowReference)
