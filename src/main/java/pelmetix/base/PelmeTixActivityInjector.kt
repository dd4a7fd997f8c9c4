package pelmetix.base

import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity

/**
 * Member injection of the launcher activity.
 */
interface PelmeTixActivityInjector {
    fun injectLauncherActivity(activity: LauncherActivity)
}
