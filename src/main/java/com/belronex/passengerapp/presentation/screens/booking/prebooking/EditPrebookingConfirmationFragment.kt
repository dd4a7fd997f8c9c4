/*
 * Confirmation screen built on PrebookingConfirmationFragmentBase that also reaches a
 * BookingViewModel scoped to the activity. The base supplies the screen. This subclass adds top
 * padding and starts watching the vias feature once the view exists. When the base reports a
 * layout change, it dismisses the shared booking.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import booking.BookingViewModel
import app.di4.ViewModelFactory
import javax.inject.Inject
import app.booking.prebooking.PrebookingConfirmationFragmentBase
import app.booking.prebooking.PrebookingScreenViewModel
import app.ui.theme.AppDimens

class EditPrebookingConfirmationFragment :
    PrebookingConfirmationFragmentBase<PrebookingScreenViewModel>(PrebookingScreenViewModel::class.java) {

    @Inject
    lateinit var sharedViewModelFactory: ViewModelFactory<BookingViewModel>
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance.
     * The injected factory must be set before the first access.
     */
    private val sharedViewModel: BookingViewModel by activityViewModels {
        sharedViewModelFactory
    }

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun buildModifier(): Modifier {
        return Modifier.padding(top = AppDimens.SpaceMediumAlt2)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the base's view setup finishes before observation starts.
        viewModel.observeViasFeatureStatus()
    }

    /**
     * Dismisses the booking in the activity-wide model, not in this screen's own view model.
     */
    override fun onLayoutChanged() {
        sharedViewModel.dismissBooking()
    }
}
