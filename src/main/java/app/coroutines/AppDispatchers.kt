package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app's view models hand work to.
 */
object AppDispatchers {
    /** The main (UI) thread. */
    val main: CoroutineDispatcher get() = Dispatchers.Main
}
