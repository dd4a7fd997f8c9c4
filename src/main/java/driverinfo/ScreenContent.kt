package driverinfo

import androidx.compose.runtime.Composable
import app.elnovia.driverdetails.DriverDetailsViewModel

/**
 * The driver-details screen's content under the name its fragment calls: the screen of
 * app.elnovia.driverdetails ([app.elnovia.driverdetails.ScreenContent]); [onChat] runs after each
 * composition (the fragment redraws the host map then).
 */
@Composable
fun ScreenContent(viewModel: DriverDetailsViewModel, onChat: () -> Unit) =
    app.elnovia.driverdetails.ScreenContent(viewModel = viewModel, onComponentUpdated = onChat)
