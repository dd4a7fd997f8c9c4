package app.booking.prebooking

import android.content.Context
import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationVehicleListFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import offers.ComposeDialogFragment
import offers.VehicleListViewModel

/**
 * The Hilt base of the edit-prebooking screen's vehicle list dialog: a [ComposeDialogFragment] whose
 * view model factory is injected from the fragment component once, when first attached.
 */
abstract class PrebookingVehicleListFragmentBase<T : VehicleListViewModel>(viewModelClass: Class<T>) :
    ComposeDialogFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // Injected before anything can read the view model.
        if (!injected) {
            injected = true
            (generatedComponent() as PrebookingVehicleListInjector)
                .injectEditPrebookingVehicleListFragment(this as EditPrebookingConfirmationVehicleListFragment)
        }
        super.onAttach(context)
    }
}
