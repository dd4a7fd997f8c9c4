package rating

import android.content.Context
import com.belronex.passengerapp.presentation.screens.rating.BookingRatingFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import rating2.RatingBottomSheetFragment
import rating2.RatingViewModel

/**
 * The Hilt base of the rating sheet of a booking named by its id (BookingRatingFragmentArgs): a [RatingBottomSheetFragment]
 * whose view model factory is injected from the fragment component once, when first attached
 * ([RatingFragmentInjector.injectBookingRatingFragment]).
 */
abstract class BaseRatingFragment<T : RatingViewModel>(viewModelClass: Class<T>) :
    RatingBottomSheetFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as RatingFragmentInjector).injectBookingRatingFragment(this as BookingRatingFragment)
        }
        super.onAttach(context)
    }
}
