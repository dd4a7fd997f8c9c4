/*
 * Focus-properties block that, when a requester is given, sends focus entering this node to that
 * requester.
 */
package app.ui.components

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

@OptIn(ExperimentalComposeUiApi::class)
class FocusPropertiesLambda(val requester: FocusRequester?) : Function1<FocusProperties, Unit> {
    override fun invoke(p: FocusProperties) {
        val r = requester
        // With a null requester, enter keeps its default.
        if (r != null) {
            p.enter = FocusRequesterLambda(r)
        }
    }
}
