package deliveryorder

import android.content.Context
import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryDateBottomSheetFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import prebook.DateViewModel
import prebook.PrebookDateTimeFragment

/**
 * The Hilt base of the delivery order's date sheet: the date and time sheet of a pre-booking,
 * injected from the fragment component once, when first attached.
 */
abstract class ComposeBottomSheetFragment<T : DateViewModel>(viewModelClass: Class<T>) :
    PrebookDateTimeFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as DeliveryDateBottomSheetInjector)
                .injectDeliveryDateBottomSheetFragment(this as DeliveryDateBottomSheetFragment)
        }
        super.onAttach(context)
    }
}
