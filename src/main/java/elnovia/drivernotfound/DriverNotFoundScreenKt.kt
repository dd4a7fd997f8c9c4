/*
 * Renders the driver-not-found screen by reading the view model's call-to-action LiveData and
 * screen state flow, then passing both into a stateless content composable inside the app theme.
 */
package elnovia.drivernotfound

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.core.FormattedDisplayText
import app.ui.components.FeesInfoRow
import app.elnovia.HighlightedTitle
import app.ui.theme.AppTheme

@Composable
fun DriverNotFoundScreen(viewModel: DriverNotFoundViewModel) {
    // This placeholder is used only until the LiveData delivers a value.
    val cta by viewModel.ctaLiveData.observeAsState(FeesInfoRow("", true, {}))
    val state by viewModel.state.collectAsState()
    AppTheme {
        DriverNotFoundContent(
            title = state.title,
            subtitles = state.subtitles,
            allowPreBooking = state.allowPreBooking,
            cta = cta
        )
    }
}

@Composable
fun DriverNotFoundContent(title: String, subtitles: List<String>, allowPreBooking: Boolean, cta: FeesInfoRow) {
    HighlightedTitle(
        title = title,
        formattedSubtitle = FormattedDisplayText(
            displayValue = subtitles.joinToString("\n"),
            textToFormatWithinDisplayValue = subtitles.getOrNull(0) ?: ""
        ),
        cta = if (allowPreBooking) cta else null
    )
}
