/*
 * Renders the user profile screen by reading the view model's LiveData as Compose state and
 * passing plain values and click lambdas to a stateless content composable. UserProfileScreen
 * handles the observation and the clicks. UserProfileContent only lays out a toolbar, a scrollable
 * column of profile fields, a logout button and a delete-account button. Each click handler
 * launches work in the view model's scope on the IO dispatcher and posts a confirmation dialog
 * event through the view model's dialogEvent.
 */
package app.userprofile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.core.OneShotEvent
import app.dialogs.DeleteAccountConfirmationEvent
import app.dialogs.LogoutConfirmationEvent
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.ui.components.AppToolbar
import app.ui.components.ColoredPrimaryButton
import app.ui.components.FormInputFieldWithAction
import app.ui.components.PrimaryButton
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.theme.LocalColorScheme
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun UserProfileScreen(
    viewModel: UserProfileViewModel
) {
    // observeAsState recomposes the screen whenever a LiveData value changes. Until the first
    // value arrives, the initial arguments apply, so the screen starts not loading, with both
    // flags false, a default toolbar and no fields.
    val isLoading by viewModel.loadingState.observeAsState(initial = false)
    val isEnabled by viewModel.errorState.observeAsState(initial = false)
    val showDivider by viewModel.idleState.observeAsState(initial = false)
    val toolbarState by viewModel.toolbarState.observeAsState(initial = ToolbarModel())
    val userFields by viewModel.userFields.observeAsState(initial = emptyList())

    AppTheme {
        UserProfileContent(
            isLoading = isLoading,
            isEnabled = isEnabled,
            showDivider = showDivider,
            state = toolbarState,
            menuItems = userFields,
            onLogoutClick = {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // The coroutine is launched in viewModelScope on Dispatchers.IO, so the work
                    // runs off the main thread and is cancelled when the view model is cleared.
                    logout(viewModel)
                }
                viewModel.dialogEvent.postValue(
                    OneShotEvent(
                        LogoutConfirmationEvent(
                            positiveAction = logoutPositiveAction(
                                viewModel = viewModel
                            )
                        )
                    )
                )
            },
            onDeleteClick = {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // launch returns at once, so the confirmation dialog event below is posted
                    // while this coroutine may still be running, the same order as the logout
                    // handler.
                    deleteAccount(viewModel = viewModel)
                }
                viewModel.dialogEvent.postValue(
                    OneShotEvent(
                        DeleteAccountConfirmationEvent(
                            positiveAction = deleteAccountPositiveAction(viewModel)
                        )
                    )
                )
            }
        )
    }
}

/**
 * Every value and callback comes in as a parameter and nothing is read from a view model here, so
 * the layout depends only on its arguments.
 */
@Composable
fun UserProfileContent(
    isLoading: Boolean,
    isEnabled: Boolean,
    showDivider: Boolean,
    state: ToolbarModel,
    menuItems: List<InputFieldModel>,
    onLogoutClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // The errorState value arrives here as hasError through isEnabled, and idleState arrives as
    // isEmpty through showDivider. The column below is passed as the toolbar's content.
    AppToolbar(
        isLoading = isLoading,
        isEmpty = showDivider,
        hasError = isEnabled,
        model = state,
    ) {
        // Scrolls vertically when the fields and buttons exceed the screen height, and pads the
        // start, end and bottom but not the top.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .verticalScroll(rememberScrollState())
                .padding(
                    start = AppDimens.SpaceMidLarge,
                    end = AppDimens.SpaceMidLarge,
                    bottom = AppDimens.SpaceMidLarge
                )
        ) {
            // Draws one always-enabled input field per model, in list order. An empty list leaves
            // only the two buttons.
            menuItems.forEach { menuItem ->
                FormInputFieldWithAction(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(bottom = AppDimens.SpaceLargeAlt),
                    enabled = true,
                    model = menuItem
                )
            }
            // The top padding adds to the last field's bottom padding, so the gap above the logout
            // button is twice SpaceLargeAlt when fields are present.
            PrimaryButton(
                modifier = Modifier
                    .padding(top = AppDimens.SpaceLargeAlt)
                    .fillMaxWidth(),
                model = PrimaryButtonModel(
                    title = stringResource(R.string.profile_screen_button_logout),
                    onClick = onLogoutClick
                )
            )
            // Fixed gap between the logout button and the delete button.
            Spacer(Modifier.height(AppDimens.SpaceLargeAlt))
            // Both the content and icon take the theme's border color from LocalColorScheme, which
            // sets this button apart from the plain logout button.
            ColoredPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .align(Alignment.End),
                model = PrimaryButtonModel(
                    title = stringResource(R.string.delete_account_cta_title),
                    onClick = onDeleteClick
                ),
                contentColor = LocalColorScheme.current.border,
                iconTint = LocalColorScheme.current.border
            )
        }
    }
}
