package chips

/**
 * The image of a chip button: a drawable with its accessibility label (app.model.DrawableResourceImageModel).
 */
typealias ChipIcon = app.model.DrawableResourceImageModel
