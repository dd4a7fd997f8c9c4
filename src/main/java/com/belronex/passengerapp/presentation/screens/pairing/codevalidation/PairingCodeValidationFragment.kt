/*
 * Shows the pairing code validation screen. It copies the pairing info and pairing intent id from
 * navigation arguments onto the view model, derives the driver and vehicle details to display, and
 * posts them to uiState. It then renders PairPayScreen in a ComposeView with no AppTheme wrapper
 * here, and onResume calls onShown each time.
 */
package com.belronex.passengerapp.presentation.screens.pairing.codevalidation

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import com.belronex.passengerapp.presentation.base.PropertyState
import app.pairing.codevalidation.CodeValidationDriverInfoViewModel
import app.pairing.codevalidation.PairPayScreen
import pairingvalidation.PairingCodeValidationBaseFragment
import app.pairing.codevalidation.PairingCodeValidationFragmentArgs
import app.pairing.codevalidation.PairingCodeValidationViewModel
import storage.VehicleNameFormatter

class PairingCodeValidationFragment :
    PairingCodeValidationBaseFragment<PairingCodeValidationViewModel>(PairingCodeValidationViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // navArgs reads this fragment's arguments lazily, on first access in the next line.
        val args: PairingCodeValidationFragmentArgs by navArgs()
        // These values are reassigned on every onCreateView, so a recreated view takes them from
        // the arguments again.
        viewModel.pairingInfo = args.pairingInfo
        viewModel.pairingId = args.pairingIntentId

        // A null pairingInfo makes driver and vehicle null, so every detail below gets a null
        // value and false visibility. An empty name such as "" is kept as the value but marked
        // hidden.
        val driver = viewModel.pairingInfo?.driver
        val vehicle = viewModel.pairingInfo?.vehicle

        // Each detail is shown only when it has a non-empty value
        viewModel.uiState.postValue(
            CodeValidationDriverInfoViewModel(
                driverImageUrl = driver?.avatarUri,
                driverName = PropertyState(
                    driver?.name,
                    !driver?.name.isNullOrEmpty()
                ),
                vehicleDescription = PropertyState(
                    vehicle?.let { VehicleNameFormatter.formatName(it, viewModel.getApplication<Application>()) },
                    !vehicle?.let { VehicleNameFormatter.formatName(it, viewModel.getApplication<Application>()) }
                        .isNullOrEmpty()
                ),
                licensePlate = PropertyState(vehicle?.registrationNumber, !vehicle?.registrationNumber.isNullOrEmpty()),
            )
        )
        // The ComposeView needs an attached context, so requireContext throws if the fragment is
        // not attached.
        return ComposeView(requireContext()).apply {
            setContent {
                PairPayScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }
}
