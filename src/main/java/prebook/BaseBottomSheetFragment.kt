package prebook

import android.content.Context
import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the offer screen's date and time sheet: the pre-booking date sheet, injected
 * from the fragment component once, when first attached.
 */
abstract class BaseBottomSheetFragment<T : DateViewModel>(viewModelClass: Class<T>) :
    PrebookDateTimeFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as OfferDateBottomSheetInjector)
                .injectOfferDateBottomSheetFragment(this as OfferDateBottomSheetFragment)
        }
        super.onAttach(context)
    }
}
