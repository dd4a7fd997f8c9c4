/*
 * Contract for objects that supply an untyped value and a string label.
 */
package app.data

interface ValueSource {
    fun getValue(): Any
    fun getLabel(): String
}
