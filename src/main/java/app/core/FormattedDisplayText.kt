package app.core

/**
 * A display text with the part of it to format (e.g. bold), under the name the ride screens use
 * (FormattedDisplayTextWrapper).
 */
typealias FormattedDisplayText = FormattedDisplayTextWrapper
