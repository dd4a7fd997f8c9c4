package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The IO dispatcher under the names the bindings read it by.
 */
object DispatchersIO {
    val io: CoroutineDispatcher get() = Dispatchers.IO
    val dispatcher: CoroutineDispatcher get() = Dispatchers.IO
    val IO: CoroutineDispatcher get() = Dispatchers.IO
}
