package offers

import android.content.Context
import com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the vehicle list dialog: a [ComposeDialogFragment] whose view model factory is
 * injected from the fragment component once, when first attached ([OfferVehicleListInjector]);
 * once its view exists it fetches the list ([fetchVehicleList]).
 */
abstract class BaseOfferListFragment<T : VehicleListViewModel>(viewModelClass: Class<T>) :
    ComposeDialogFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // Injected before anything can read the view model.
        if (!injected) {
            injected = true
            (generatedComponent() as OfferVehicleListInjector).injectOfferVehicleListFragment(this as OfferVehicleListFragment)
        }
        super.onAttach(context)
    }

    override fun initViews() {
        fetchVehicleList()
    }

    /** Loads the offers the list shows. */
    abstract fun fetchVehicleList()
}
