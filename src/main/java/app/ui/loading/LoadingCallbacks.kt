/*
 * Callbacks that report when a load starts, finishes or fails.
 */
package app.ui.loading

interface LoadingCallbacks {
    fun onLoadStarted()

    fun onLoadFinished()

    fun onLoadFailed()
}
