/*
 * Lays out a centred, full-width column with four parts in order: the title, an animated wait
 * message, a segmented progress bar and a trip-details button, separated by equal spacers. The
 * view keeps no state: every value and the click callback come from the caller, so each
 * recomposition reflects the latest arguments.
 */
package app.tormetor

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fi.taksitampere.mobile.R
import app.model.PrimaryButtonModel
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.components.ButtonComponents

/**
 * Each parameter is used as given, with no checks; the segment values are not clamped here.
 */
@Composable
fun AssigningDriverView(
    title: String,
    waitMessageText: String,
    numberOfSegments: Int,
    animatedProgressSegment: Int,
    bookingDetailsAvailable: Boolean,
    onTripDetailsClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = AppTextStyles.headingTypography.heading3,
            color = MaterialTheme.colors.onPrimary
        )

        Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))

        // Animates between wait messages as the text changes
        AnimatedContent(
            targetState = waitMessageText,
            label = "",
        ) { message ->
            Text(text = message)
        }

        Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))

        // Segment count and filled count are passed on unchanged; with the state defaults this is
        // 4 segments and -1 filled.
        SegmentedProgressBar(
            modifier = Modifier.fillMaxWidth(),
            segmentCount = numberOfSegments,
            filledSegments = animatedProgressSegment
        )

        Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))
        // stringResource reads resources from the composition, so the label is resolved here
        // during composition rather than stored in state.
        val buttonText = stringResource(R.string.assigning_driver_trip_details_button)
        // isLoading is the inverse of bookingDetailsAvailable, so the button is in its loading
        // state until details arrive; onClick is passed whatever the flag's value.
        ButtonComponents.ColoredPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            model = PrimaryButtonModel(
                title = buttonText,
                isLoading = !bookingDetailsAvailable,
                onClick = onTripDetailsClick
            )
        )
    }
}
