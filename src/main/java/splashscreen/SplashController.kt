package splashscreen

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/**
 * Installs the splash screen on an activity before its content is set, and holds it while a
 * condition says so.
 */
open class SplashController(private val activity: Activity) {
    private var splashScreen: SplashScreen? = null

    fun install() {
        splashScreen = activity.installSplashScreen()
    }

    fun setKeepCondition(condition: SplashScreen.KeepOnScreenCondition) {
        splashScreen?.setKeepOnScreenCondition(condition)
    }
}
