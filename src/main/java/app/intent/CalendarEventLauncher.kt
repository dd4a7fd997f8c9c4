package app.intent

import app.event.DomainEvent
import app.result.UiState

/**
 * Opens the Android calendar event insertion UI.
 */
interface CalendarEventLauncher {
    /**
     * Launches a calendar insertion for [event].
     *
     * @param event Domain event to insert.
     * @return Successful state when an activity resolves, otherwise an error state.
     */
    fun launch(event: DomainEvent): UiState
}
