/*
 * Picks its strategy by kind. With 0, delegate is a Comparator and ties fall back to comparing
 * NodeEntry ids. Any other kind calls delegate as a two-argument function and converts its Number
 * result to Int.
 */
package app.view

import java.util.Comparator
import nodes.NodeEntry

class SwitchComparator(private val delegate: Any, private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            0 -> {
                var result = (delegate as Comparator<Any?>).compare(a, b)
                if (result == 0) {
                    result = androidx.activity.y_2.A((a as NodeEntry).id, (b as NodeEntry).id)
                }
                result
            }
            else -> ((delegate as (Any?, Any?) -> Any?).invoke(a, b) as Number).toInt()
        }
    }
}
