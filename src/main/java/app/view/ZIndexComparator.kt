/*
 * Wraps a comparator and breaks its ties by comparing the NodeEntry nodes with d_2.f2, so tied
 * elements must be NodeEntry instances.
 */
package app.view

import androidx.compose.ui.node.d_2
import java.util.Comparator
import nodes.NodeEntry

class ZIndexComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        var result = comparator.compare(a, b)
        if (result == 0) {
            result = d_2.f2.compare(
                (a as NodeEntry).node,
                (b as NodeEntry).node,
            )
        }
        return result
    }
}
