/*
 * Builds the screen for editing one saved favourite: a fragment that hosts a Compose view. When
 * the view is created it subscribes to one-shot delete events and works out which favourite to
 * show. It then fills the toolbar, delete button, name field and address field models on its own
 * view model and locks fields by favourite type. Last, it publishes the favourite to an
 * activity-scoped view model before returning the Compose view. Steps run in that order because
 * the type-based field tweaks copy the models set just before them.
 */
package com.belronex.passengerapp.presentation.screens.favourites.editfavourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.FavouriteDeletedFeedback
import com.belronex.passengerapp.presentation.base.FavouriteSavedFeedback
import app.dialogs2.DialogPresenter
import app.favourites.flow.ManageFavouritesConfirmViewModelFactory
import app.favourites.edit.AddressSelectedReference
import favouriteedit.BaseFragment
import app.favourites.edit.ClearNameAction
import app.favourites.edit.copy
import app.favourites.edit.DeleteFavouriteAction
import app.favourites.edit.DeleteSelectedAction
import app.favourites.edit.EditFavouriteFragmentArgs
import app.favourites.edit.EditFavouriteScreen
import app.favourites.edit.EditFavouriteViewModel
import app.favourites.edit.FirstMarker
import app.favourites.edit.NoOpMarker
import app.favourites.edit.RequestDismissAction
import app.favourites.edit.SuccessMarker
import app.favourites.edit.ValidateNameAction
import feedback.JourneyScope
import fi.taksitampere.mobile.R
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import strings.getAppString
import app.ui.theme.AppTheme
import app.ui.components.ActionButton

class EditFavouriteFragment : BaseFragment<EditFavouriteViewModel>(EditFavouriteViewModel::class.java) {

    override val hasBackNavigation: Boolean
        get() = true

    /**
     * Scoped to the activity, so it outlives this fragment's view and is shared with the rest of
     * the favourites flow. It carries the favourite whose address may have been changed elsewhere.
     */
    private val viewModel: ManageFavouritesConfirmViewModelFactory by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Each event is consumed once through getContentIfNotHandled, so a recreated view
        // re-observing the same LiveData does not show the feedback again. Feedback is skipped
        // while the fragment has no context.
        screenViewModel.deleteResult.observe(viewLifecycleOwner) {
            when(val value = it.getContentIfNotHandled()) {
                is SuccessMarker -> context?.let { context -> JourneyScope.showFeedback(context, FavouriteSavedFeedback) }
                is FirstMarker -> context?.let { context -> JourneyScope.showFeedback(context, FavouriteDeletedFeedback) }
                else -> Unit
            }
        }

        // Only a NoOpMarker request opens the confirm dialog; confirming runs
        // DeleteFavouriteAction with this fragment.
        screenViewModel.deleteRequest.observe(viewLifecycleOwner) {
            when (val value = it.getContentIfNotHandled()) {
                is NoOpMarker -> DialogPresenter(
                    context,
                    title = R.string.favourite_dialog_title_remove,
                        message = R.string.favourite_dialog_text_remove,
                        positiveButtonText = R.string.generic_delete,
                        onPositiveButtonClick = DeleteFavouriteAction(this),
                        negativeButtonText = R.string.dialog_button_cancel,
                     ).show()
                else -> Unit
            }
        }

        // The delegate resolves lazily, so the arguments are read only when the view model holds
        // no favourite yet.
        val args: EditFavouriteFragmentArgs by navArgs()
        // Back from its address search, the screen keeps its edits and takes the picked address from the flow.
        val favourite = screenViewModel.favourite?.let { edited ->
            viewModel.favourites.value?.takeIf { it.id == edited.id }?.let { edited.copy(address = it.address) } ?: edited
        } ?: args.favourite

        // postValue delivers on the main thread later, unlike the direct value assignments below,
        // which take effect at once.
        screenViewModel.nameFieldState.postValue(
            PrimaryButtonModel(
                text = screenViewModel.getAppString(R.string.generic_delete),
                onPrimaryButtonClicked = DeleteSelectedAction(screenViewModel)
            )
        )

        screenViewModel.updateVisibility(INITIAL_ZOOM)
        // formState is the name field and initialFormState the address field; both are rebuilt on
        // every view creation from the resolved favourite.
        screenViewModel.formState.value = InputFieldModel(title= screenViewModel.getAppString(R.string.favourite_name_label),
            inputText= favourite.name, action= ValidateNameAction(screenViewModel), onClearTextPressed= ClearNameAction(screenViewModel))
        screenViewModel.initialFormState.value = InputFieldModel(title = screenViewModel.getAppString(R.string.favourite_address_label),
            inputText = favourite.address.description)
        // Stored so a later recreation of the view takes the merge branch above instead of the
        // navigation argument.
        screenViewModel.favourite = favourite
        screenViewModel.screenState.postValue(
            ToolbarModel(
                title = when (favourite.type) {
                    DomainFavouriteType.HOME -> screenViewModel.getAppString(R.string.favourite_edit_screen_title_home)
                    DomainFavouriteType.WORK -> screenViewModel.getAppString(R.string.favourite_edit_screen_title_work)
                    DomainFavouriteType.CUSTOM -> screenViewModel.getAppString(R.string.favourite_edit_screen_title_custom)
                },
                primaryButton = screenViewModel.createSaveMenuItem(true),
                leftActionButton = ActionButton(
                    icon = R.drawable.ic_arrow_left,
                    onButtonClicked = RequestDismissAction(screenViewModel)
                )
            )
        )


        // Home and work favourites keep their name field locked and open the address field instead.
        when(favourite.type) {
                DomainFavouriteType.HOME, DomainFavouriteType.WORK -> {
                    // Reads the model assigned a few lines up, so this must stay after it.
                    screenViewModel.formState.value = screenViewModel.formState.value.copy(
                        isInputEnabled = false)
                    screenViewModel.initialFormState.value = screenViewModel.initialFormState.value.copy(
                        isInputEnabled = true,
                        onClick = AddressSelectedReference(screenViewModel))
                }
                DomainFavouriteType.CUSTOM -> {
                    screenViewModel.formState.value = screenViewModel.formState.value.copy(
                        isInputEnabled = true)

                    // Custom favourites have a null click handler here, so tapping the disabled
                    // address field does nothing.
                    screenViewModel.initialFormState.value = screenViewModel.initialFormState.value.copy(
                        isInputEnabled = false,
                        onClick = null)
                }
            }


        // Makes the shared value's id match this favourite, which the merge step relies on when
        // the view comes back.
        viewModel.favourites.postValue(favourite)

        val composeView = ComposeView(requireContext())
        composeView.setContent {
            AppTheme {
                EditFavouriteScreen(viewModel = screenViewModel)
            }
        }
        return composeView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the address search and the delete dialog.
        screenViewModel.onShown()
    }

    companion object {
        private const val INITIAL_ZOOM = 0
    }
}
