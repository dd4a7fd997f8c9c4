package app.text

/**
 * The text a screen reader reads for a label: the label itself with surrounding blanks removed (the profile's
 * titles and field labels hand their text on as is).
 */
fun String.toAccessibilityText(): String = trim()
