/*
 * Draws an email screen from view model state: EmailScreen turns the view model's LiveData and
 * Compose State values into plain values and hands them to EmailContent. EmailContent lays out a
 * toolbar around an input field, an optional banner, an optional resend button and a save button,
 * and only reads its parameters. One flag, the resend button model's isVisible, decides both
 * whether that button is drawn and which of two forms the banner takes.
 */
package app.profile.email

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.model.BannerModel
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.ui.components.AppToolbar
import app.ui.components.BannerContentByType
import app.ui.components.ColoredPrimaryButton
import app.ui.components.FormInputTextFieldWithAction
import app.ui.components.PrimaryButton
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import fi.taksitampere.mobile.R

@Composable
fun EmailScreen(
    viewModel: EmailViewModel,
) {
    // Initial values cover the first composition, before the LiveData emits: the toolbar is then
    // neither loading nor enabled, and both buttons have an empty title and a click that does
    // nothing.
    val errorState by viewModel.errorState.observeAsState(initial = false)
    val idleState by viewModel.idleState.observeAsState(initial = false)
    val toolbarState by viewModel.toolbarState.observeAsState(initial = ToolbarModel())
    // dialogState and emailState are already Compose State objects, so they are read by delegation
    // with no initial value; a null dialogState means no banner.
    val dialogState by viewModel.dialogState
    val resendState by viewModel.resendState.observeAsState(
        initial = PrimaryButtonModel(
            title = "",
            onClick = {},
        )
    )
    val saveState by viewModel.saveState.observeAsState(
        initial = PrimaryButtonModel(
            title = "",
            onClick = {},
        )
    )
    val emailState by viewModel.emailState

    AppTheme {
        // The parameter names differ from the state names: dialogState becomes the banner,
        // resendState the coloured resend button, and saveState the save button.
        EmailContent(
            isEnabled = errorState,
            isVisible = idleState,
            uiState = toolbarState,
            sheetState = emailState,
            errorState = dialogState,
            emailState = resendState,
            confirmState = saveState,
        )
    }
}

@Composable
fun EmailContent(
    isEnabled: Boolean,
    isVisible: Boolean,
    uiState: ToolbarModel,
    sheetState: InputFieldModel,
    errorState: BannerModel?,
    emailState: PrimaryButtonModel,
    confirmState: PrimaryButtonModel,
) {
    // The toolbar wraps the whole column; its isEnabled carries the view model's idleState and its
    // isLoading carries the view model's errorState.
    AppToolbar(
        Modifier,
        false,
        uiState = uiState,
        isEnabled = isVisible,
        isLoading = isEnabled,
    ) {
        Column(
            modifier = Modifier,
        ) {
            // The field is always enabled; its content and actions come from the view model's
            // emailState.
            FormInputTextFieldWithAction(
                modifier = Modifier
                    .padding(horizontal = AppDimens.SpaceMidLarge),
                enabled = true,
                state = sheetState,
                focusRequester = androidx.compose.ui.focus.FocusRequester(),
            )
            // The banner block appears only when a banner model exists, and the spacer at its end
            // follows whichever form is drawn.
            errorState?.let {
                // With the resend button visible, the full banner is drawn, with unlimited lines
                // and no icon; otherwise a compact row with a confirmation icon and one text is
                // drawn.
                if (emailState.isVisible) {
                    Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))
                    BannerContentByType(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppDimens.SpaceMidLarge),
                        state = it,
                        maxLines = Int.MAX_VALUE,
                        backgroundColor = Color.Transparent,
                        showIcon = false,
                    )
                } else {
                    // The subtitle, else the title (a verified address's banner has only a title);
                    // with neither, nothing is drawn in this branch, but the spacer below is still added.
                    (it.cellModel.subtitle ?: it.cellModel.title)?.let { errorTitle ->
                        Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt3))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(horizontal = AppDimens.SpaceMidLarge),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The icon has no content description, so accessibility services skip
                            // it and only the text is announced.
                            Image(
                                painter = painterResource(id = R.drawable.ic_confirm),
                                contentDescription = null,
                            )
                            Text(
                                text = errorTitle,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .padding(start = AppDimens.SpaceMediumAlt4),
                                color = MaterialTheme.colors.onSurface,
                                style = AppTheme.typography.body,
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))
            }
            // This uses the same flag that chose the banner form above, so whenever a banner
            // exists, the full form comes with the resend button and the compact row comes without
            // it.
            if (emailState.isVisible) {
                ColoredPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppDimens.SpaceMidLarge),
                    state = emailState
                )
                Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))
            }
            // The save button is drawn in every state, with its title and click taken from
            // confirmState.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.SpaceMidLarge),
                state = confirmState
            )
        }
    }
}
