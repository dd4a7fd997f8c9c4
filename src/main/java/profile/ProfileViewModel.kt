package profile

import android.app.Application
import com.belronex.passengerapp.presentation.base.BaseViewModel

/**
 * The profile activity's view model: [loadProfile] has the navigator show the profile graph in the activity's
 * nav host (the profile screen first).
 */
class ProfileViewModel(
    application: Application,
    private val navigator: ProfileNavigatorImpl,
) : BaseViewModel(application) {

    fun loadProfile() = navigator.startProfile()
}
