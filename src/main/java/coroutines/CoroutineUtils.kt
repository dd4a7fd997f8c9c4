package coroutines

import java.lang.reflect.InvocationTargetException

/**
 * Coroutine helpers, held by the view models the providers make and called on the class by the
 * coroutine classes: [throwOnFailure] rethrows the failure that a resumed step was handed.
 */
open class CoroutineUtils {
    companion object {
        /**
         * The standard library's Result throwOnFailure, which compiled coroutine steps call on the
         * value they resume with; it is published for compiled code only, so it is reached here
         * through its class.
         */
        fun throwOnFailure(result: Any?) {
            try {
                throwOnFailureMethod.invoke(null, result)
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }

        private val throwOnFailureMethod by lazy {
            Class.forName("kotlin.ResultKt").getMethod("throwOnFailure", Any::class.java)
        }
    }
}
