package util

/**
 * A name made of two optional parts (a vehicle's make and model) by [build]; null when both parts are
 * missing or blank, so a caller shows no name rather than an empty one.
 */
fun formatName(first: String?, second: String?, build: (String?, String?) -> String?): String? =
    if (first.isNullOrBlank() && second.isNullOrBlank()) null else build(first, second)
