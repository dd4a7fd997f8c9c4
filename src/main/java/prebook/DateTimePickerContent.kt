/*
 * Renders the confirm button of the prebook date and time picker. It fills the width with
 * horizontal padding and forwards the click straight to the view model's confirm handler.
 */
package prebook

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.PrimaryButton
import app.model.PrimaryButtonModel
import app.ui.theme.AppDimens

@Composable
internal fun DateTimePickerContent(viewModel: DateViewModel) {
    // The method reference is bound to this view model instance, so a click always confirms on the
    // one passed in.
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.SpaceMidLarge),
        primaryButtonModel = PrimaryButtonModel(
            title = stringResource(id = fi.taksitampere.mobile.R.string.preBookDateTimePicker_screen_button_confirm),
            onClick = viewModel::onBookLaterConfirmed
        )
    )
}
