/*
 * Function-typed saver that runs a save lambda in a SaverScope and rejects, with
 * IllegalArgumentException, any non-null item the scope cannot save. It returns null for an empty
 * list and an ArrayList copy otherwise.
 */
package util.misc

import androidx.compose.runtime.saveable.SaverScope
import java.util.ArrayList

class ListSaver(
    private val save: SaverScope.(value: Any) -> List<Any?>
) : Function2<SaverScope, Any, List<Any?>?> {

    override operator fun invoke(scope: SaverScope, value: Any): List<Any?>? {
        val list = with(scope) { save(value) }
        for (index in 0 until list.size) {
            val item = list[index]
            require(item == null || scope.canBeSaved(item)) { "item can't be saved" }
        }
        return if (list.isEmpty()) null else ArrayList(list)
    }
}
