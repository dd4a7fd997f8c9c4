/*
 * Renders the confirm-favourite form. Screen observes the view model's LiveData, hands plain
 * values and callbacks to the stateless FormContent, and turns FormContent's events back into
 * view-model calls. Typing a name updates the local text and, for CUSTOM favourites only, runs the
 * tracker's validate, which posts the field's error flag and the Save-enabled flag. Save hides the
 * keyboard, then gives letBothNonNull the favourite type, the address and a
 * ConfirmFavouriteClickHandler for the typed name. Back calls requestDismiss2.
 */
package app.favourite2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.core.letBothNonNull
import app.model.ToolbarModel
import app.result.Result
import app.ui.components.ActionButton
import app.ui.components.FeesInfoRow
import app.ui.components.ConfirmScreen
import app.ui.components.showDecoratedField
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.theme.AppTypography
import app.ui.theme.LocalColorScheme
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import fi.taksitampere.mobile.R

@Composable
fun Screen(viewModel: ConfirmFavouriteViewModel) {
    // Defaults apply until each LiveData emits: the field starts enabled (isCustomType true) and
    // marked as an error (isLoading true), and Save starts disabled (isSaving false).
    val titleText by viewModel.titleText.observeAsState("")
    val cardProgressLoading by viewModel.loadingState.observeAsState(false)
    val cardIdleState by viewModel.idleState.observeAsState(false)
    val cardErrorState by viewModel.errorState.observeAsState(false)
    val addressText by viewModel.addressText.observeAsState("")
    val isSaving by viewModel.isSaving.observeAsState(false)
    val displayNameText by viewModel.displayNameText.observeAsState("")
    val isCustomType by viewModel.isCustomType.observeAsState(true)
    val isLoading by viewModel.isLoading.observeAsState(true)
    val errorMessage by viewModel.errorMessage.observeAsState()

    AppTheme {
        FormContent(
            titleText = titleText,
            cardProgressLoading = cardProgressLoading,
            cardIdleState = cardIdleState,
            cardErrorState = cardErrorState,
            isCustomType = isCustomType,
            isSaving = isSaving,
            displayNameText = displayNameText,
            addressText = addressText,
            isLoading = isLoading,
            errorMessage = errorMessage,
            onBack = { viewModel.requestDismiss2() },
            onNameChange = { name ->
                if (viewModel.favouriteType == DomainFavouriteType.CUSTOM) {
                    // Validation runs only for CUSTOM favourites, so other types keep whatever
                    // flags the view model last set.
                    val validation = viewModel.analyticsTracker.validate(name)
                    // A passing name clears the error flag and enables Save, and a failing name
                    // does the reverse. Any other Result leaves both flags unchanged. postValue
                    // applies the changes asynchronously on the main thread, so they appear on a
                    // later recomposition.
                    if (validation is Result.Success) {
                        viewModel.isLoading.postValue(false)
                        viewModel.isSaving.postValue(true)
                    } else if (validation is Result.Error) {
                        viewModel.isLoading.postValue(true)
                        viewModel.isSaving.postValue(false)
                    }
                }
            },
            onSave = { name -> viewModel.favouriteType.letBothNonNull(viewModel.address, ConfirmFavouriteClickHandler(viewModel, name)) }
        )
    }
}

/**
 * Holds no state except the typed name. isLoading marks the field and its message as an error,
 * isSaving enables the Save action, and isCustomType decides whether the name can be edited.
 */
@Composable
fun FormContent(
    titleText: String,
    cardProgressLoading: Boolean,
    cardIdleState: Boolean,
    cardErrorState: Boolean,
    isCustomType: Boolean,
    isSaving: Boolean,
    displayNameText: String,
    addressText: String?,
    isLoading: Boolean,
    errorMessage: String?,
    onBack: () -> Unit,
    onNameChange: (String) -> Unit,
    onSave: (String) -> Unit
) {
    // Keyed on displayNameText, so a new name from the view model replaces the typed text. For
    // example, a typed "Home2" is reset to "Work" when "Work" arrives, but recompositions with the
    // same name keep the edit.
    var inputName by remember(displayNameText) { mutableStateOf(displayNameText) }
    val keyboardController = LocalSoftwareKeyboardController.current
    
    // The toolbar's Save passes inputName, not displayNameText, so unsaved edits are what reach
    // onSave.
    ConfirmScreen(
        cardProgressLoading = cardProgressLoading,
        cardIdleState = cardIdleState,
        cardErrorState = cardErrorState,
        toolbarModel = ToolbarModel(
            title = titleText,
            toolbarNavigationIconModel = ActionButton(icon = R.drawable.ic_arrow_left, onClick = onBack),
            toolbarAction = FeesInfoRow(
                text = stringResource(R.string.generic_save),
                enabled = isSaving,
                onClick = {
                    keyboardController?.hide()
                    onSave(inputName)
                }
            )
        )
    ) {
        Column(
            modifier = Modifier.padding(AppDimens.WidthLarge),
            horizontalAlignment = Alignment.Start,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_bookmark),
                contentDescription = "",
                modifier = Modifier.size(AppDimens.SpaceLargeAlt2),
                tint = LocalColorScheme.current.primaryText
            )
            Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))
            // The address line is left out entirely when addressText is null.
            addressText?.let { addressToAdd ->
                Text(
                    text = addressToAdd,
                    color = LocalColorScheme.current.secondaryText,
                    textAlign = TextAlign.Center,
                    style = AppTypography.base.heading3
                )
            }
            Spacer(modifier = Modifier.height(AppDimens.SpaceLargeAlt))
            // Clearing only resets the local text and skips onNameChange, so the error and Save
            // flags stay as the last validation left them.
            showDecoratedField(
                value = inputName,
                hint = stringResource(R.string.favourite_detail_screen_name_placeholder),
                onValueChange = { name ->
                    inputName = name
                    onNameChange(name)
                },
                onClear = { inputName = "" },
                singleLine = true,
                isError = isLoading,
                enabled = isCustomType
            )
            // Shown only while the error flag is set and a message exists. The inner let renders
            // nothing if the message becomes null during the exit animation.
            AnimatedVisibility(visible = isLoading && errorMessage != null) {
                errorMessage?.let { message ->
                    Text(text = message, color = Color.Red)
                }
            }
        }
    }
}
