package text

import app.text.formatTitle as formatTitleText

/** A screen title as the toolbars show it (app.text.formatTitle), for callers that pass the text. */
fun formatTitle(title: String): String = title.formatTitleText()
