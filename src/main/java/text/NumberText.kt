package text

/** This text read as a whole number (digits, an optional leading sign), or null when it is not one. */
fun String.toNumberOrNull(): Long? = toLongOrNull()
