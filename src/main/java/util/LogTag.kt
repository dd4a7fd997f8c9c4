package util

import extensions.logTag as classLogTag

/**
 * Log tag of an object: its class's simple name (extensions.logTag).
 */
val Any.logTag: String
    get() = classLogTag

@JvmName("logTagOf")
fun Any.logTag(): String = classLogTag

/** The same tag under the name the flow navigators call. */
@JvmName("getLogTagOf")
fun Any.getLogTag(): String = classLogTag
