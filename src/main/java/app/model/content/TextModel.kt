package app.model.content

/**
 * A plain text shown as it is, with an optional description read out by accessibility services
 * instead of the text.
 */
data class TextModel(
    val text: String,
    val contentDescription: String? = null,
)
