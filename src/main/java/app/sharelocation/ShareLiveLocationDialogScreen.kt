/*
 * Shows a bottom sheet asking whether to share live location. On first composition it reads the
 * saved preference and sets the share button's label in the ViewModel's state flow. Either button
 * saves the matching preference, records an analytics event and closes the dialog with
 * setShowDialog(false). The outer composable wires up the ViewModel, while the inner one only lays
 * out the sheet.
 */
package app.sharelocation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bottomsheet.BottomSheetDialog
import app.livelocation.LiveLocationSharingPreference
import app.tormetor.LocationSharingContent
import ride.events.ShareLocationAllowedEvent
import ride.events.ShareLocationDeniedEvent
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.passengerapp.presentation.screens.menuMainActivity.shareLiveLocation.ShareLiveLocationScreenViewModel
import fi.taksitampere.mobile.R
import kotlinx.coroutines.flow.update

@Composable
fun ShareLiveLocationDialogScreen(setShowDialog: (Boolean) -> Unit) {
    val viewModel: ShareLiveLocationScreenViewModel = viewModel()
    val state by viewModel.shareState.collectAsState()

    // Keyed on a constant, so the preference lookup runs once when the composable enters
    // composition and not on each recomposition.
    LaunchedEffect(true) {
        when (viewModel.shareRepository.currentState()) {
            // ALWAYS_ASK and SHARE_LIVE_LOCATION keep the default share label. Only a saved
            // DO_NOT_SHARE_LIVE_LOCATION switches it to the keep-sharing label.
            LiveLocationSharingPreference.ALWAYS_ASK,
            LiveLocationSharingPreference.SHARE_LIVE_LOCATION -> {
                viewModel.shareState.update {
                    it.copy(shareLocationButtonText = R.string.ride_tracking_location_sharing_screen_share_location_button)
                }
            }

            LiveLocationSharingPreference.DO_NOT_SHARE_LIVE_LOCATION -> {
                viewModel.shareState.update {
                    it.copy(
                        shareLocationButtonText = R.string.live_location_sharing_screen_keep_sharing_location_button
                    )
                }
            }
        }
    }

    // Labels are resolved from the resource ids held in state, so they change when the
    // LaunchedEffect updates that state.
    ShareLiveLocationBottomSheet(
        shareLocationButtonText = stringResource(state.shareLocationButtonText),
        dontShareLocationButtonText = stringResource(state.dontShareLocationButtonText),
        setShowDialog = setShowDialog,
        onShareLocation = {
            viewModel.shareRepository.save(LiveLocationSharingPreference.SHARE_LIVE_LOCATION)
            viewModel.trackAsync(viewModel.locationPreferences, ShareLocationAllowedEvent)
            setShowDialog(false)
        },
        onDontShareLocation = {
            viewModel.shareRepository.save(LiveLocationSharingPreference.DO_NOT_SHARE_LIVE_LOCATION)
            viewModel.trackAsync(viewModel.locationPreferences, ShareLocationDeniedEvent)
            setShowDialog(false)
        },
    )
}

@Composable
fun ShareLiveLocationBottomSheet(
    shareLocationButtonText: String,
    dontShareLocationButtonText: String,
    setShowDialog: (Boolean) -> Unit,
    onShareLocation: () -> Unit,
    onDontShareLocation: () -> Unit
) {
    BottomSheetDialog(setShowDialog = setShowDialog) {
        // The arguments are positional, so their order must match LocationSharingContent's
        // parameter order.
        LocationSharingContent(
            onShareLocation,
            onDontShareLocation,
            shareLocationButtonText,
            dontShareLocationButtonText
        )
    }
}
