/*
 * Renders the call options sheet from two LiveData streams held by ElnoViaCallViewModel. The outer
 * composable observes both streams as Compose state and wraps the content in the app theme.
 * CallContent draws a fixed title and then up to two clickable cells, one per non-null message. A
 * cell's click runs that message's own onClick.
 */
package elnovia.call

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.livedata.observeAsState
import app.ui.components.CellComposables
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors
import message.MessageContent
import fi.taksitampere.mobile.R

@Composable
fun ElnoViaCallScreen(viewModel: ElnoViaCallViewModel) {
    // observeAsState yields null until the LiveData holds a value, so neither cell is drawn before
    // the first emission.
    val callPrimary by viewModel.primaryDialog.observeAsState()
    val callSecondary by viewModel.driverOptionsDialog.observeAsState()

    AppTheme {
        CallContent(callPrimary = callPrimary, callSecondary = callSecondary)
    }
}

@Composable
fun CallContent(
    callPrimary: MessageContent?,
    callSecondary: MessageContent?
) {
    Column(
        modifier = Modifier.padding(top = AppDimens.SpaceVertical, bottom = AppDimens.SpaceTwelve)
    ) {
        Text(
            text = stringResource(id = R.string.call_alert_title),
            modifier = Modifier.padding(start = AppDimens.SpaceVertical, end = AppDimens.SpaceVertical, bottom = AppDimens.SpaceTwelve),
            color = LocalAppColors.current.primaryVariant,
            style = AppTextStyles.heading3
        )
        // The cell is skipped entirely when the message is null, leaving only the title and any
        // remaining cell.
        callPrimary?.let { primary ->
            CellComposables.ClickableCell(
                modifier = Modifier.padding(horizontal = AppDimens.SpaceVertical),
                cellComposable = {
                    CellComposables.CellItem(messageContent = primary)
                },
                onClickAction = primary.onClick
            )
        }
        // This slot receives driverOptionsDialog, which initDriver sets to null when the booking
        // has no driver phone, so the call-driver cell disappears in that case.
        callSecondary?.let { secondary ->
            CellComposables.ClickableCell(
                modifier = Modifier.padding(horizontal = AppDimens.SpaceVertical),
                cellComposable = {
                    CellComposables.CellItem(messageContent = secondary)
                },
                onClickAction = secondary.onClick
            )
        }
    }
}
