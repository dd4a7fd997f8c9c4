/*
 * Shows the store rating prompt as a yes/no dialog and turns each answer into view model calls.
 * The matching analytics hook runs at once, and repository writes then run on IO coroutines in the
 * view model's scope. Yes runs the store action and marks the rating accepted only if that action
 * finishes without throwing. No marks the prompt shown, and cancel only calls the neutral hook.
 * Whenever the dialog is dismissed, onDismiss also marks the prompt shown, so that record is
 * written however it closes.
 */
package rating2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.dialogs2.DialogPresenter
import com.belronex.passengerapp.presentation.base.BaseDialogFragment
import fi.taksitampere.mobile.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

abstract class AppRatingDialogFragment<T : PlayStoreRatingViewModel>(viewModelClass: Class<T>) : BaseDialogFragment<T>(viewModelClass) {
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the presenter returns no dialog, the fragment dismisses itself and returns the base
        // class's dialog instead, so onCreateDialog still yields a Dialog.
        return DialogPresenter(
            context = context,
            titleString = getString(R.string.appRating_dialog_title_appRating),
            messageString = getString(R.string.appRating_dialog_text_appRating),
            positiveButtonTextRes = R.string.appRating_dialog_button_yes,
            onPositive = {
                val viewModel = viewModel
                viewModel.onPositiveAction()
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // Runs the store action first, so acceptance is marked only after it returns
                    // without throwing. The prompt's scope ends as the button closes it: the store
                    // action (its pause, then the store page) runs on regardless.
                    withContext(NonCancellable) {
                        viewModel.prepareAction()
                        viewModel.reviewManager.markUserAcceptedRating()
                    }
                }
            },
            negativeButtonTextRes = R.string.appRating_dialog_button_no,
            onNegative = {
                val viewModel = viewModel
                viewModel.onNegativeAction()
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // No leaves the accepted flag untouched and writes only the shown record.
                    viewModel.reviewManager.markPromptShown()
                }
            },
            onCancel = {
                val viewModel = viewModel
                viewModel.onNeutralAction()
            }
        ).dialog.also { if (it == null) dismiss() } ?: super.onCreateDialog(savedInstanceState)
    }

    final override fun onDismiss(dialog: DialogInterface) {
        val viewModel = viewModel
        // The write runs on IO so the repository call stays off the main thread while the
        // dismissal goes on.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.reviewManager.markPromptShown()
        }
        super.onDismiss(dialog)
    }
}
