/*
 * Supplies the fixed page count that the history pager is built with.
 */
package app.history.screen

/**
 * Always returns 3.
 */
object ConstantThreeProvider : () -> Int {
	override fun invoke(): Int = 3
}
