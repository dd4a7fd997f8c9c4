package splashscreen

import android.app.Activity

/**
 * The splash controller on API 31 and later, where the platform's own splash screen is used.
 */
class Api31SplashController(activity: Activity) : SplashController(activity)
