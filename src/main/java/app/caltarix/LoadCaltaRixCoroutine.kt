/*
 * Builds and posts the flight tracker toolbar, with a formatted title, a subtitle, a back arrow
 * that dismisses the screen and an optional skip action. The skip action appears only when the
 * configuration allows skipping and a back callback exists.
 */
package app.caltarix

import androidx.lifecycle.viewModelScope
import app.text.formatTitle
import app.ui.components.ActionButton
import app.ui.components.FeesInfoRow
import app.model.ToolbarModel
import app.ui2.getAppString
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CaltaRixViewModel2.loadCaltaRixCoroutine() {
    // The toolbar is built once per call, so the skip action reflects onBackClick and the
    // configuration as they are now. Later changes show only when this runs again.
    toolbarState.postValue(
        ToolbarModel(
            title = getAppString(R.string.flight_tracker_title).formatTitle(),
            subtitle = getAppString(R.string.flight_tracker_subtitle),
            toolbarNavigationIconModel = ActionButton(
                icon = R.drawable.ic_arrow_left,
                onClick = { requestDismiss() },
            ),
            // The skip action is only offered when a back callback exists.
            toolbarAction = if (configurationRepository.canSkipFlightInfo() && onBackClick != null) {
                // Skip runs onSaveClicked on the caller's thread first. It then launches
                // requestSkipCoroutine in viewModelScope, which is cancelled if the view model is
                // cleared.
                FeesInfoRow(
                    text = getAppString(R.string.flight_tracker_skip),
                    enabled = true,
                    onClick = {
                        onSaveClicked()
                        viewModelScope.launch(Dispatchers.IO) {
                            // Runs on the IO dispatcher, so the loading flag, the back callback
                            // and the dismiss call all run off the main thread.
                            requestSkipCoroutine()
                        }
                    },
                )
            } else {
                // Without a skip action, the toolbar offers only the back arrow.
                null
            },
        )
    )
}
