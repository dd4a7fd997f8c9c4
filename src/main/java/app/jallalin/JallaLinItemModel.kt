/*
 * Plain value holder pairing a string id with optional display text.
 */
package app.jallalin

data class JallaLinItemModel(
    val id: String,
    val displayText: String?,
)
