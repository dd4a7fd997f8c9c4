/*
 * Adapts a plain click callback into a keyboard action and ignores the KeyboardActionScope
 * receiver.
 */
package app.promocodes

import androidx.compose.foundation.text.KeyboardActionScope
import kotlin.jvm.internal.Lambda

internal class ClickActionLambda(private val onClick: () -> Unit) : Lambda<Unit>(1), (KeyboardActionScope) -> Unit {
    override fun invoke(receiver: KeyboardActionScope) {
        onClick()
    }
}
