/*
 * A single shared Boolean supplier whose every call returns true.
 */
package app.di

object AlwaysTrueProvider : () -> Boolean {
    override fun invoke(): Boolean = true
}
