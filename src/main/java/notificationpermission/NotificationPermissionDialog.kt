/*
 * Draws the notification-permission prompt as a Compose card and connects its two buttons to a
 * view model. NotificationPermissionScreen applies AppTheme and passes the view model's prompt
 * handlers down as plain callbacks. NotificationPermissionDialog keeps no state of its own. It
 * lays out a circular icon, a title, a description and two full-width buttons from top to bottom.
 * The first button calls onConfirm and the second calls onDismiss, so everything that happens
 * after a tap is decided by those handlers.
 */
package notificationpermission

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.ColoredPrimaryButton
import app.ui.components.PrimaryButton
import app.model.PrimaryButtonModel
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTheme
import fi.taksitampere.mobile.R

/**
 * The method references are bound to the given view model instance, so each button ends up calling
 * that object's prompt handlers.
 */
@Composable
fun NotificationPermissionScreen(viewModel: NotificationPermissionViewModel) {
    // The dialog is composed inside AppTheme, so its colour and text-style lookups run under that
    // theme.
    AppTheme {
        NotificationPermissionDialog(
            onConfirm = viewModel::onRequestPushPermissionPrompt,
            onDismiss = viewModel::onDismissPushPermissionPrompt,
        )
    }
}

@Composable
fun NotificationPermissionDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Padding comes before background in the modifier chain, so the SpaceMediumAlt3 gap stays
    // outside the rounded surface card as a transparent margin and does not appear inside it.
    Column(
        modifier = Modifier
            .padding(
                all = AppDimens.SpaceMediumAlt3,
            )
            .background(
                color = MaterialTheme.colors.surface,
                shape = RoundedCornerShape(6.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icon

        Box(
            modifier = Modifier
                .size(width = 128.dp, height = 128.dp)
                .clip(CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            // The 68 by 108 dp image sits centred in the 128 dp white circle, which leaves 10 dp
            // above and below it. A null contentDescription marks it as decorative for
            // accessibility services.
            Image(
                painter = painterResource(id = R.drawable.ic_notification_permission_prompt),
                contentDescription = null,
                modifier = Modifier.size(
                    width = 68.dp,
                    height = 108.dp
                )
            )
        }

        Spacer(
            modifier = Modifier.height(
                AppDimens.SpaceLargeAlt,
            ),
        )

        // fillMaxWidth is what lets TextAlign.Start take effect. Without it the text would wrap
        // its own width and be centred by the column's CenterHorizontally alignment.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.push_notif_permission_dialog_title),
            color = AppTheme.colors.primaryText,
            style = AppTextStyles.bodyTypography.title,
            textAlign = TextAlign.Start,
        )

        Spacer(
            modifier = Modifier.height(
                AppDimens.SpaceLargeAlt,
            ),
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.push_notif_permission_dialog_description),
            color = AppTheme.colors.primaryText,
            style = AppTextStyles.displayTypography.body,
            textAlign = TextAlign.Start,
        )

        Spacer(
            modifier = Modifier.height(
                AppDimens.SpaceMediumAlt2,
            ),
        )

        // The dialog never closes itself; whether the prompt goes away after a tap depends on the
        // onConfirm handler.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth(),
            model = PrimaryButtonModel(
                title = stringResource(R.string.push_notif_permission_dialog_confirm),
                onClick = onConfirm,
            ),
        )

        Spacer(
            modifier = Modifier.height(
                AppDimens.SpaceXsAlt2,
            ),
        )

        // The dismiss button builds the same PrimaryButtonModel shape as the confirm button, but
        // renders with the coloured variant and forwards onDismiss.
        ColoredPrimaryButton(
            modifier = Modifier
                .fillMaxWidth(),
            model = PrimaryButtonModel(
                title = stringResource(R.string.push_notif_permission_dialog_dismiss),
                onClick = onDismiss,
            ),
        )
    }
}
