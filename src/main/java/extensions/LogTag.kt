package extensions

/**
 * Log tag of an object: its class's simple name.
 */
val Any.logTag: String
    get() = javaClass.simpleName

@JvmName("logTagOf")
fun Any.logTag(): String = logTag

fun logTag(source: Any): String = source.logTag
