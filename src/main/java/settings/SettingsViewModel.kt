package settings

import android.app.Application
import com.belronex.passengerapp.presentation.base.BaseViewModel

/**
 * View model of the settings screen (SettingsActivity over activity_settings). The screen binds no view-model
 * fields (its layout is a frame with the settings nav host), so this holds only what the activity calls:
 * [loadScreen], which puts the screen in its idle, loaded state.
 */
class SettingsViewModel(application: Application) : BaseViewModel(application) {

    /** Called once the content view is set: the screen has nothing to fetch, so it is shown idle at once. */
    fun loadScreen() {
        loadingState.value = false
        idleState.value = true
    }
}
