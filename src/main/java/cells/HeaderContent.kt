package cells

/**
 * The content of a list's header cell: its title text.
 */
typealias HeaderContent = app.model.content.TextModel
