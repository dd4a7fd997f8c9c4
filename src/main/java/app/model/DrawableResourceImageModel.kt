/*
 * An ImageModel that points to an Int resource id, with the optional content description the
 * interface requires.
 */
package app.model

data class DrawableResourceImageModel(
    override val contentDescription: String?,
    val resId: Int
) : ImageModel
