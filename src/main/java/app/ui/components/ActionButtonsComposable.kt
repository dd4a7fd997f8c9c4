package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.PrimaryButtonModel
import app.ui.theme.AppDimens

/**
 * The two call-to-action buttons of a confirmation sheet, stacked: the filled primary button
 * ([openRideButtonState]) above the outlined secondary one ([actionButtonState]); a model that is
 * not visible leaves its button out.
 */
@Composable
fun ActionButtonsComposable(
    openRideButtonState: PrimaryButtonModel,
    actionButtonState: PrimaryButtonModel,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppDimens.SpaceSmall),
    ) {
        if (openRideButtonState.isVisible) {
            PrimaryButton(modifier = Modifier.fillMaxWidth(), primaryButtonModel = openRideButtonState)
        }
        if (actionButtonState.isVisible) {
            ColoredPrimaryButton(modifier = Modifier.fillMaxWidth(), primaryButtonModel = actionButtonState)
        }
    }
}
