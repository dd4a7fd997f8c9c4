/*
 * Wraps Compose's Dialog in two modal layouts. ContentDialog shows caller content in a
 * bottom-anchored sheet with only the top corners rounded. TitledDialog shows a centred card with
 * a heading, a divider, a scrollable body and an OK button. Both report closing only by calling
 * setShowDialog(false). The caller owns the visibility flag, and the dialog stays up while it is
 * still composed. The file-level suppression is what lets ContentDialog reference
 * ColumnScopeInstance directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norvatix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTheme
import app.ui.components.ColoredPrimaryButton
import app.ui.components.dialogSize
import app.model.PrimaryButtonModel
import fi.taksitampere.mobile.R

/**
 * Shows caller content in a bottom sheet. setShowDialog is only ever called with false, when the
 * user taps outside or presses back.
 */
@Composable
fun ContentDialog(
    setShowDialog: (Boolean) -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // Turning off the platform default width lets the dialog window span the screen. Without this,
    // the full-size Box below could not reach the bottom edge to anchor the sheet there.
    Dialog(
        onDismissRequest = {
            setShowDialog(false)
        },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Filling the window and aligning BottomCenter pins the Surface to the screen's bottom
        // edge, whatever height its content takes.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Modifier order matters here. Clip comes before background so the fill follows the
            // rounded top corners. Padding comes after background so the inset area is still
            // painted. Only the top corners are rounded because the bottom meets the screen edge.
            Surface(
                modifier = Modifier
                    .dialogSize()
                    .clip(
                        RoundedCornerShape(
                            topStart = AppDimens.DialogCornerRadius,
                            topEnd = AppDimens.DialogCornerRadius
                        )
                    )
                    .background(AppTheme.colors.background)
                    .padding(
                        start = AppDimens.SpaceMedium,
                        top = AppDimens.DialogVerticalSpace,
                        end = AppDimens.SpaceMedium,
                        bottom = AppDimens.DialogVerticalSpace
                    )
            ) {
                // The content is given a column scope without an extra layout
                ColumnScopeInstance.content()
            }
        }
    }
}

/**
 * Uses default DialogProperties, so the platform's default width applies and the card is centred
 * rather than anchored.
 */
@Composable
fun TitledDialog(
    title: String,
    setShowDialog: (Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = {
            setShowDialog(false)
        },
        properties = DialogProperties()
    ) {
        // Clip, then background, then padding, as in ContentDialog, but here all four corners are
        // rounded.
        Column(
            modifier = Modifier
                .dialogSize()
                .clip(androidx.compose.foundation.shape.RoundedCornerShape(AppDimens.DialogCornerRadius))
                .background(AppTheme.colors.background)
                .padding(AppDimens.SpaceMedium)
        ) {
            // Title
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title is the Row's only child, so SpaceBetween has nothing to spread and the
                // title sits at the start.
                Text(
                    title,
                    color = AppTheme.textColors.title,
                    style = AppTextStyles.headingTypography.heading4
                )
            }

            // Divider
            Divider()

            // The body column below uses weight(1f, fill = false). It takes only its content's
            // height but is capped at the space left after the title, divider, spacers and button.
            // Long content therefore scrolls while the OK button stays on screen.
            Spacer(modifier = Modifier.height(AppDimens.SpaceMedium))

            // Content
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
            ) {
                content()
            }

            // The OK button closes the dialog the same way an outside dismissal does, through
            // setShowDialog(false).
            Spacer(modifier = Modifier.height(AppDimens.SpaceMedium))

            //Ok button
            ColoredPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                primaryButtonModel =
                PrimaryButtonModel(
                    title = stringResource(R.string.dialog_button_ok),
                    onClick = {setShowDialog(false)})
            )
        }
    }
}
