/*
 * Holds one mutable value of type T, seeded from a Boolean.
 */
package app.box

@Suppress("UNCHECKED_CAST")
class ValueHolder<T>(initialValue: Boolean) {

    var value: T = initialValue as T
}
