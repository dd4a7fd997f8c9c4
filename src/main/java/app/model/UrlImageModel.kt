/*
 * An ImageModel given by url, carrying an onError callback and an optional description.
 */
package app.model

data class UrlImageModel(
    override val contentDescription: String?,
    val url: String,
    val onError: () -> Unit
) : ImageModel
