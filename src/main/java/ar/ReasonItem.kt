package ar

/**
 * The reason choice of the design system under the package its list screens import.
 */
typealias ReasonItem<T> = app.ui.components.ReasonItem<T>
