package app.text

/** A screen title as shown in a toolbar: trimmed, first letter in upper case. */
fun String.formatTitle(): String = trim().replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
