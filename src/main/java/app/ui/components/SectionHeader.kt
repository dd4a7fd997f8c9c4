package app.ui.components

/** [app.ui.list.SectionHeaderItem] under the name this package's callers use. */
typealias SectionHeader = app.ui.list.SectionHeaderItem
