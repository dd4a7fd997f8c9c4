/*
 * Enter-focus callback that ignores the direction and always returns the requester it was built
 * with.
 */
package app.ui.components

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

class FocusRequesterLambda(val requester: FocusRequester) :
    Function1<FocusDirection, FocusRequester> {
    override fun invoke(p: FocusDirection): FocusRequester {
        return requester
    }
}
