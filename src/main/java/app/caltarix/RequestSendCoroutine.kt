/*
 * Sends the search parameters built from the current fields. On an idle result, it sets loading,
 * runs onSearchClick and dismisses the screen. On an error result, it posts a one-shot generic
 * error dialog event.
 */
package app.caltarix

import app.dialogs.GenericDialogErrorEvent
import app.core.OneShotEvent
import app.result.UiState

internal suspend fun CaltaRixViewModel2.requestSendCoroutine() {
    when (navigation.send(buildSearchParams())) {
        is UiState.UiIdle -> {
            // When isLoading is null, the loading flag is skipped but the search and dismiss still
            // run.
            isLoading?.observe(true)
            onSearchClick.invoke()
            requestDismiss()
        }

        is UiState.UiError -> {
            messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
        }
    }
}
