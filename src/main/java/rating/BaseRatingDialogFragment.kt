/*
 * Injects the prompt before the base dialog's own attach runs, and only once per instance, even if
 * it is detached and attached again. The component manager is built only on first use.
 */
package rating

import android.content.Context
import com.belronex.passengerapp.presentation.screens.rating.BookingPlayStoreRatingDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import rating2.AppRatingDialogFragment
import rating2.PlayStoreRatingViewModel

/**
 * The Hilt base of the store-rating prompt: an [AppRatingDialogFragment] whose view model factory
 * is injected from the fragment component once, when first attached
 * ([RatingFragmentInjector.injectBookingPlayStoreRatingDialogFragment]).
 */
abstract class BaseRatingDialogFragment<T : PlayStoreRatingViewModel>(viewModelClass: Class<T>) :
    AppRatingDialogFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    /**
     * Lazy, so the FragmentComponentManager is built when the component is first asked for, at the
     * first attach.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // Only a BookingPlayStoreRatingDialogFragment can pass the cast below; any other subclass
        // throws ClassCastException on attach.
        if (!injected) {
            // Set before injecting, so a later attach of the same instance skips injection.
            injected = true
            (generatedComponent() as RatingFragmentInjector)
                .injectBookingPlayStoreRatingDialogFragment(this as BookingPlayStoreRatingDialogFragment)
        }
        // Called after injection, so the superclass's attach already has the injected fields.
        super.onAttach(context)
    }
}
