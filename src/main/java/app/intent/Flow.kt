package app.intent

/**
 * Describes a screen flow.
 *
 * @property className Fully qualified Activity class name.
 * @property clearTop Remove activities above the target in the back stack.
 * @property clearTask Start the target in a cleared task.
 */
data class Flow(
    val className: String,
    val clearTop: Boolean = false,
    val clearTask: Boolean = false,
)
