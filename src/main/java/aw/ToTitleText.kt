package aw

/** A screen title as the toolbar shows it (the shared title formatting). */
fun toTitleText(title: String): String = text.formatTitle(title)
