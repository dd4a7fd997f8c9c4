/*
 * Adds nothing of its own and passes the application, authRepository and startHsFlow straight to
 * FlowViewModel.
 */
package app.screens

import android.app.Application
import ij.AuthRepository
import app.booking.navigation.StartHsFlowReference
import com.belronex.passengerapp.presentation.base.FlowViewModel

class ContentViewModel(
    application: Application,
    authRepository: AuthRepository,
    startHsFlow: StartHsFlowReference,
) : FlowViewModel(application, authRepository, startHsFlow)
