package cells

/** A list screen's cell of a single-choice list: the one [components.SelectableItem] under its screen's name. */
typealias ScreenCell<T> = components.SelectableItem<T>
