package app.ui.cell

/** A text cell's model from its title and the line under it (the built [cells.CellModel]). */
fun CellModel(title: String?, description: String?): cells.CellModel = cells.CellModel(title.orEmpty(), description)
