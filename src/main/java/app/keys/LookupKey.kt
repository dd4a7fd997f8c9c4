/*
 * Key made of a source, an optional name and a mode; equality compares all three, and a null name
 * matches only another null.
 */
package app.keys

import sources.Source

internal class LookupKey(val source: Source, val name: String?, val mode: Int) : Key() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is LookupKey) {
            return other.source == source && other.name == name && other.mode == mode
        }

        return false
    }

    override fun hashCode() = (source.hashCode() * 31 + (name?.hashCode() ?: 0)) * 31 + mode.modeHash()
}
