/*
 * Subclasses FlowViewModel exactly as PaymentViewModelFactory does, except that the third argument
 * is a StartVrAltFlowReference; nothing else is added.
 */
package app.factory

import android.app.Application
import app.booking.navigation.StartVrAltFlowReference
import ij.AuthRepository
import com.belronex.passengerapp.presentation.base.FlowViewModel

class ProfileViewModelFactory(
    application: Application,
  authRepository: AuthRepository,
    startVrAltFlowReference: StartVrAltFlowReference
) : FlowViewModel(application, authRepository,startVrAltFlowReference)
