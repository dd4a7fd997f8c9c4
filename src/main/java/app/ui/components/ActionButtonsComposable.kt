package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppDimens.SpaceLargeAlt
import app.model.PrimaryButtonModel

@Composable
fun actionButtons(modifier: Modifier = Modifier, editButton: PrimaryButtonModel, addToCalendarButton: PrimaryButtonModel) {
    // Edit goes above the calendar button, spaced apart by SpaceLargeAlt.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(SpaceLargeAlt)) {
        // The edit button uses the colored style; the calendar button uses the plain primary
        // style.
        ColoredPrimaryButton(Modifier.fillMaxWidth(1f), editButton)
        PrimaryButton(Modifier.fillMaxWidth(1f), addToCalendarButton)
    }
}
