/*
 * Holds a drawable id and text together, with no interface and no callbacks.
 */
package app.model

data class EmptyModel(
    val drawableId: Int,
    val text: String
)
