package app.format

/** The address title-caser, under the name the history list takes it by. */
typealias DefaultTitleCaser = TitleCaser
