package app.model

/**
 * An icon drawn from a drawable resource: the drawable-backed image model under the name the icon
 * composables use.
 */
typealias IconModel = DrawableResourceImageModel

/** The icon's drawable resource id. */
val IconModel.iconRes: Int get() = resId
