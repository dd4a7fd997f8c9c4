package app.text

/** A screen title as shown in a toolbar (see [formatTitle]). */
fun String.toTitleText(): String = formatTitle()
