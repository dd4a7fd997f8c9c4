/*
 * Sets loading, invokes the optional back callback, then dismisses the screen.
 */
package app.caltarix

internal suspend fun CaltaRixViewModel2.requestSkipCoroutine() {
    isLoading?.observe(true)
    onBackClick?.invoke()
    requestDismiss()
}
