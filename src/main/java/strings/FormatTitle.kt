package strings

/** A screen title as the toolbars show it (text.formatTitle), under the name the profile's screens import. */
fun formatTitle(title: String): String = text.formatTitle(title)
