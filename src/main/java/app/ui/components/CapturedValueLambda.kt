/*
 * Focus lookup function that ignores the direction and returns its stored requester.
 */
package app.ui.components

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

class CapturedValueLambda(private val value: FocusRequester) : (FocusDirection) -> FocusRequester {
    override fun invoke(p: FocusDirection): FocusRequester {
        return value
    }
}
