/*
 * Contract for rendering keyed composable content into a Composer and releasing items afterwards.
 */
package util.misc

import androidx.compose.runtime.Composer

internal interface ContentRenderer {
    fun renderContent(
        key: Any?,
        content: (Composer, Int) -> Unit,
        composer: Composer?,
        changed: Int,
    )

    fun release(item: Any?)
}
