package utils

/**
 * The helpers of util.ColorUtils under the name this package's callers import.
 */
typealias ColorUtils = util.ColorUtils
