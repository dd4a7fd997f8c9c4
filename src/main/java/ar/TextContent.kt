package ar

/** The texts of a text block: an optional title above an optional description. */
data class TextContent(
    val title: String? = null,
    val description: String? = null,
)
