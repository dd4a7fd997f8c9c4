package splash

import androidx.core.splashscreen.SplashScreen

/**
 * Keep-on-screen condition of the launcher's splash screen. The launcher shows nothing but the
 * splash, so it keeps it until the next screen covers it; [id] names the condition.
 */
class SplashCondition(val id: Int) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = true
}
