/*
 * The common contract for image models: implementers must supply only an optional content
 * description.
 */
package app.model

interface ImageModel {
    val contentDescription: String?
}
