/*
 * Adapts a one-argument function into a LiveData Observer that forwards each value to it; equality
 * and hash code follow the wrapped function.
 */
package app.pickup

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Any?>) :
		Observer<Any?>, FunctionAdapter {

	override fun getFunctionDelegate(): Function<*> = function

	override fun onChanged(value: Any?) {
		function(value)
	}

	override fun equals(other: Any?): Boolean {
		// Any observer exposing an equal delegate counts as equal.
		return (other is Observer<*>) && other is FunctionAdapter && function == other.getFunctionDelegate()
	}

	override fun hashCode(): Int {
		return function.hashCode()
	}
}
