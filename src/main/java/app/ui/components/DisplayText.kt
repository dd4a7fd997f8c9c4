package app.ui.components

/**
 * This text as a label shows it: starting with a capital letter (in the text's own locale rules),
 * the rest as written.
 */
fun String.toDisplayText(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
