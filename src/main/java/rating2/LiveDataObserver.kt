/*
 * Adapts a Kotlin function to a LiveData Observer. Equality and hash follow the wrapped function,
 * so two wrappers around the same function count as one observer.
 */
package rating2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
