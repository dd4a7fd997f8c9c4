/*
 * An edit-prebooking fragment bound to PrebookingActionsViewModel. After the base sets up the
 * view, it starts ViasFeatureStatusCoroutine with an UpdateFlagAction built on the same view
 * model.
 */
package com.belronex.passengerapp.presentation.history.presentation.garsadex

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import launcher.CoroutineLauncher
import app.history.prebook.HistoryEditPrebookingFragmentBase
import app.history.prebook.PrebookingActionsViewModel
import app.booking.prebooking.UpdateFlagAction
import app.booking.prebooking.ViasFeatureStatusCoroutine

class HistoryEditPrebookingFragment :
    HistoryEditPrebookingFragmentBase<PrebookingActionsViewModel>(
        PrebookingActionsViewModel::class.java
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so that the base finishes its view setup before the coroutine starts.
        super.onViewCreated(view, savedInstanceState)
        CoroutineLauncher.launch(viewModel.viewModelScope) {
            // The action and the coroutine both receive the same view model instance.
            ViasFeatureStatusCoroutine(UpdateFlagAction(viewModel), viewModel)
        }
    }
}
