/*
 * Focus-properties block that makes a non-null requester the enter target, wrapped in
 * FocusRequesterLambda. With a null requester, the default enter behaviour stays.
 */
package app.ui.components

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

@OptIn(ExperimentalComposeUiApi::class)
internal class FocusPropertiesLambda2(val focusRequester: FocusRequester?): Function1<FocusProperties, Unit> {
    override fun invoke(focusProperties: FocusProperties) {
        // Copying the property to a local lets Kotlin smart-cast it to non-null.
        val focusRequester = focusRequester
        if (focusRequester != null) {
            focusProperties.enter = FocusRequesterLambda(focusRequester)
        }
    }
}
