package jallalin

import android.content.Context
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage.UserJallaLinFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the profile's communication-language screen: its fragment component
 * (app.di4.FragmentCImpl) injects it once, when it is first attached to the profile activity.
 */
abstract class BaseScreenFragment<T : BaseViewModel>(c: Class<T>) : BaseFragment<T>(c),
    GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as UserJallaLinFragmentInjector).injectUserJallaLinFragment(this as UserJallaLinFragment)
        }
    }
}
