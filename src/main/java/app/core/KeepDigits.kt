package app.core

/** [text] with everything but digits and whitespace removed (the card form's call form of the String extension). */
fun keepDigitsAndWhitespace(text: String): String = text.keepDigitsAndWhitespace()

/** A nullable field's text without spaces and hyphens (empty when there is none). */
fun String?.removeSpacesAndHyphens(): String = orEmpty().removeSpacesAndHyphens()

/** [text] with everything but digits and slashes removed (the expiry field's call form). */
fun stripToDigitsAndSlashes(text: String): String = text.stripToDigitsAndSlashes()
