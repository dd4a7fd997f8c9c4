package screentracking

/**
 * Told when a screen goes away, by the simple name of its activity.
 */
interface ScreenTracker {
    fun onScreenDestroyed(screenName: String)
}
